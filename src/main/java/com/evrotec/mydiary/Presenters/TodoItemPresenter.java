package com.evrotec.mydiary.Presenters;

/**
 * Empty presenter. It declares no fields or methods.
 */
public class TodoItemPresenter {
}
