/*
 * Declares no members, so implementing it adds no methods.
 */
package com.evrotec.mydiary.Contracts;

public interface ITodoContract {

}
