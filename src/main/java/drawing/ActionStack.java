/*
 * Holds the undo and redo histories as LIFO deques; pop and push act on whichever deque is passed,
 * and pop throws when that deque is empty.
 */
package drawing;

import java.util.ArrayDeque;

public final class ActionStack {
    public final ArrayDeque<ActionItem> undoStack = new ArrayDeque<>();
    public final ArrayDeque<ActionItem> redoStack = new ArrayDeque<>();

    public ActionItem pop(ArrayDeque<ActionItem> stack) {
        return stack.pop();
    }

    public void push(ArrayDeque<ActionItem> stack, ActionItem item) {
        stack.push(item);
    }
}
