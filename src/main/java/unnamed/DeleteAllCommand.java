package unnamed;

public final class DeleteAllCommand implements t12 {
    @Override
    public void a(u12 buffer) {
        // Replaces the whole buffer, from 0 to its length, with empty text.
        buffer.d("", 0, buffer.a.b());
    }

    @Override
    public boolean equals(Object other) {
        // All instances are equal; hashCode comes from the class, so it stays consistent.
        return other instanceof DeleteAllCommand;
    }

    @Override
    public int hashCode() {
        return q75.a(DeleteAllCommand.class).hashCode();
    }

    @Override
    public String toString() {
        return "DeleteAllCommand()";
    }
}
