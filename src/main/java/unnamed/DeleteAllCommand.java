/*
 * Clears a whole editing buffer by replacing the range from 0 to the buffer's current length with
 * an empty string, so an empty buffer stays empty. The class holds no state, so every instance is
 * equal to every other and all share one hash code.
 */
package unnamed;

public final class DeleteAllCommand implements androidx.compose.ui.text.input.EditCommand {
    @Override
    public void applyTo(androidx.compose.ui.text.input.EditingBuffer buffer) {
        buffer.replace$androidx_compose_ui_ui_text(0, buffer.getLength$androidx_compose_ui_ui_text(), "");
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DeleteAllCommand;
    }

    @Override
    public int hashCode() {
        return ClassNameUtils.kotlinClassOf(DeleteAllCommand.class).hashCode();
    }

    @Override
    public String toString() {
        return "DeleteAllCommand()";
    }
}
