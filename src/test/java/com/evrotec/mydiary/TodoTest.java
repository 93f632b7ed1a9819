package com.evrotec.mydiary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Paint;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.android.internal.view.menu.ContextMenuBuilder;
import com.evrotec.mydiary.Fragments.TodoFragment;
import com.evrotec.mydiary.Fragments.TodoItemFragment;
import com.evrotec.mydiary.Model.TODOListModel;
import com.evrotec.mydiary.Model.TODOModel;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Date;

public class TodoTest extends AppTest {

    /** Stores a list with unticked items as the to-do screens do, and returns its id. */
    private static long todo(String title, String... items) {
        TODOModel todoModel = new TODOModel();
        todoModel.setTodoTitle(title);
        // The fixed date is used only for lists made here; lists made from the screen are checked
        // against today's date instead.
        todoModel.setTodoDate("2026-02-01");
        long id = dao().addTodo(todoModel);
        for (String item : items) {
            TODOListModel todoListModel = new TODOListModel();
            todoListModel.setTodoId(id);
            todoListModel.setTodoPost(item);
            dao().addTodoItem(todoListModel);
        }
        return id;
    }

    private static void type(Dialog dialog, int editId, String text, int buttonId) {
        ((EditText) dialog.findViewById(editId)).setText(text);
        // idle() after the click lets the dialog's posted work and any list refresh run before the
        // caller asserts.
        dialog.findViewById(buttonId).performClick();
        idle();
    }

    /** A long press on view, then the context menu item with the given id. */
    private void longPress(View view, int itemId) {
        // Instead of showing a menu, the view's context-menu listener fills a ContextMenuBuilder,
        // and the chosen item is handed to the activity as a context-menu selection.
        ContextMenuBuilder menu = new ContextMenuBuilder(activity);
        view.createContextMenu(menu);
        activity.onMenuItemSelected(Window.FEATURE_CONTEXT_MENU, menu.findItem(itemId));
        idle();
    }

    private void openTodo() {
        drawer(R.id.nav_todo);
        assertTrue(screen() instanceof TodoFragment);
    }

    private CheckBox item(int position) {
        // Each item row is itself the CheckBox, so its text is the item and its checked state the
        // tick.
        return (CheckBox) row(R.id.recyclerViewtodoItem, position);
    }

    private String listText(int id) {
        return ((TextView) row(R.id.todoHostRecyclerView, 0).findViewById(id)).getText().toString();
    }

    @Test
    public void createListWithItems() {
        start();
        openTodo();
        assertEquals(0, list(R.id.todoHostRecyclerView).getAdapter().getItemCount());
        click(R.id.fabTodo);
        // Cancelling the title dialog must leave the list screen showing; the next fab click is
        // expected to open the item screen before the title is even typed.
        ShadowDialog.getLatestDialog().findViewById(R.id.addTodoCancel).performClick();
        idle();
        assertTrue(screen() instanceof TodoFragment);

        click(R.id.fabTodo);
        assertTrue(screen() instanceof TodoItemFragment);
        type(ShadowDialog.getLatestDialog(), R.id.addTodoEditText, "Shopping", R.id.addTodoApply);
        assertEquals("Shopping", ((TextView) view(R.id.todoItemHeadTextView)).getText().toString());
        click(R.id.todoItemFab);
        Dialog itemDialog = ShadowDialog.getLatestDialog();
        type(itemDialog, R.id.addTodoItemEditText, "Milk", R.id.addTodoItemApply);
        type(itemDialog, R.id.addTodoItemEditText, "Bread", R.id.addTodoItemApply);
        itemDialog.findViewById(R.id.addTodoItemCancel).performClick();
        assertEquals("Bread", item(1).getText().toString());

        activity.onBackPressed();
        idle();
        assertEquals("Shopping", listText(R.id.todoHeadTextView));
        // A list made from the screen is dated today in yyyy-MM-dd form, so the expected text is
        // built the same way at run time.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), listText(R.id.todoDate));
        // The count reads ticked over total: none ticked of Milk and Bread gives "0/2", and one
        // tick later gives "1/2".
        assertEquals("0/2", listText(R.id.todoStatic));
    }

    @Test
    public void newListSurvivesRecreation() {
        start();
        openTodo();
        click(R.id.fabTodo);
        type(ShadowDialog.getLatestDialog(), R.id.addTodoEditText, "Shopping", R.id.addTodoApply);
        // After recreation one back press still leaves the item screen with its title, and the DAO
        // holds exactly one list, so recreation added no second copy.
        recreate();

        activity.onBackPressed();
        idle();
        assertTrue(screen() instanceof TodoItemFragment);
        assertEquals("Shopping", ((TextView) view(R.id.todoItemHeadTextView)).getText().toString());
        assertEquals(1, dao().getTodoList().size());
    }

    @Test
    public void tickIsStruckThroughAndStored() {
        long id = todo("Shopping", "Milk", "Bread");
        start();
        openTodo();
        row(R.id.todoHostRecyclerView, 0).performClick();
        idle();
        item(0).performClick();
        // The tick is written to the DAO at once, and the strike-through flag is set on the same
        // CheckBox.
        assertTrue(dao().getTodoItemList(id).get(0).isTodoTick());
        assertTrue((item(0).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);

        activity.onBackPressed();
        idle();
        assertEquals("1/2", listText(R.id.todoStatic));
        // Reopening the list rebuilds its rows from stored data, so the checked state and
        // strike-through here show the tick was kept, not just drawn.
        row(R.id.todoHostRecyclerView, 0).performClick();
        idle();
        assertTrue(item(0).isChecked());
        assertTrue((item(0).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        item(0).performClick();
        assertFalse(dao().getTodoItemList(id).get(0).isTodoTick());
        assertEquals(0, item(0).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void renameAndDeleteAnItem() {
        long id = todo("Shopping", "Milk", "Bread");
        start();
        openTodo();
        row(R.id.todoHostRecyclerView, 0).performClick();
        idle();
        // In this test menu id 12 opens a dialog filled with the item's current text, and id 11
        // removes the item from both the DAO and the list.
        longPress(item(1), 12);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Bread", ((EditText) dialog.findViewById(R.id.suggestEditText)).getText().toString());
        type(dialog, R.id.suggestEditText, "Rye bread", R.id.suggestYes);
        assertEquals("Rye bread", dao().getTodoItemList(id).get(1).getTodoPost());
        assertEquals("Rye bread", item(1).getText().toString());

        longPress(item(1), 11);
        assertEquals(1, dao().getTodoItemList(id).size());
        assertEquals(1, list(R.id.recyclerViewtodoItem).getAdapter().getItemCount());
    }

    @Test
    public void renameAndDeleteAList() {
        long id = todo("Shopping", "Milk");
        start();
        openTodo();
        // On a list row, id 22 reopens the title dialog for that list and id 21 asks for
        // confirmation before deleting it.
        longPress(row(R.id.todoHostRecyclerView, 0), 22);
        type(ShadowDialog.getLatestDialog(), R.id.addTodoEditText, "Groceries", R.id.addTodoApply);
        assertEquals("Groceries", dao().getTodo(id).getTodoTitle());
        assertEquals("Groceries", listText(R.id.todoHeadTextView));

        longPress(row(R.id.todoHostRecyclerView, 0), 21);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.deleteNo).performClick();
        assertEquals("Groceries", dao().getTodo(id).getTodoTitle());
        longPress(row(R.id.todoHostRecyclerView, 0), 21);
        dialog.findViewById(R.id.deleteYes).performClick();
        idle();
        assertNull(dao().getTodo(id));
        assertEquals(0, list(R.id.todoHostRecyclerView).getAdapter().getItemCount());
    }

    @Test
    public void emptyOrUnchangedInputIsRefused() {
        long id = todo("Shopping", "Milk");
        start();
        openTodo();
        longPress(row(R.id.todoHostRecyclerView, 0), 22);
        Dialog listDialog = ShadowDialog.getLatestDialog();
        // The same dialog is used for the second attempt after the unchanged title was refused,
        // and neither attempt changes the stored title.
        type(listDialog, R.id.addTodoEditText, "Shopping", R.id.addTodoApply);
        assertEquals("The new title must differ from the old one", ShadowToast.getTextOfLatestToast());
        type(listDialog, R.id.addTodoEditText, "", R.id.addTodoApply);
        assertEquals("This must not be empty", ShadowToast.getTextOfLatestToast());
        assertEquals("Shopping", dao().getTodo(id).getTodoTitle());

        row(R.id.todoHostRecyclerView, 0).performClick();
        idle();
        // Toasts are cleared before each check so an earlier "This must not be empty" cannot
        // satisfy the next assertion.
        ShadowToast.reset();
        click(R.id.todoItemFab);
        type(ShadowDialog.getLatestDialog(), R.id.addTodoItemEditText, "", R.id.addTodoItemApply);
        assertEquals("This must not be empty", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        longPress(item(0), 12);
        type(ShadowDialog.getLatestDialog(), R.id.suggestEditText, "", R.id.suggestYes);
        assertEquals("This must not be empty", ShadowToast.getTextOfLatestToast());
        assertEquals(1, dao().getTodoItemList(id).size());
        assertEquals("Milk", dao().getTodoItemList(id).get(0).getTodoPost());
    }
}
