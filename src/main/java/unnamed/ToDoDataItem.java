/*
 * Immutable to-do entry of id, name and description, with value equality over all three fields and
 * a copy helper whose bitmask picks which fields to keep.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ToDoDataItem {

    public final long id;

    public final String name;

    public final String description;


    public ToDoDataItem(long j, String str, String str2) {
        this.id = j;
        this.name = str;
        this.description = str2;
    }

    /**
     * Bit 2 keeps the old name and bit 4 keeps the old description; the id is never replaced. For
     * example, a mask of 4 with name "x" gives the same id, "x" and the old description.
     */
    public static ToDoDataItem copy$default(ToDoDataItem toDoDataItem, String str, String str2, int i) {
        long j = toDoDataItem.id;
        if ((i & 2) != 0) {
            str = toDoDataItem.name;
        }
        if ((i & 4) != 0) {
            str2 = toDoDataItem.description;
        }
        return new ToDoDataItem(j, str, str2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ToDoDataItem)) {
            return false;
        }
        ToDoDataItem toDoDataItem = (ToDoDataItem) obj;
        if (this.id != toDoDataItem.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, toDoDataItem.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, toDoDataItem.description)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        long j = this.id;
        // Folds the long id into an int by XORing its high and low halves and multiplying by 31,
        // then mixes in the name; the description hash is added last.
        int i = HashHelper.mix(this.name, ((int) (j ^ (j >>> 32))) * 31, 31);
        return this.description.hashCode() + i;
    }

    @Override
    public final String toString() {
        return "ToDoDataItem(id=" + this.id + ", name=" + this.name + ", description=" + this.description + ")";
    }
}
