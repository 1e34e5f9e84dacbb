/*
 * Immutable set view of a map's entries, backed by an array and a fixed size. copyInto and
 * iterator share one list view built on first use and cached in the inherited listView field.
 * contains does not scan the array. Instead it looks up the candidate's key in the backing map and
 * compares values.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public final class ImmutableEntrySet extends PackedSet {
   public final transient Object[] entries;
   public final transient PackedMap map;
   /**
    * Reported by size() as given; it is not computed from entries.
    */
   public final transient int size;

   public ImmutableEntrySet(PackedMap map, Object[] entries, int size) {
      super(0);
      this.map = map;
      this.entries = entries;
      this.size = size;
   }

   @Override
   public final int copyInto(Object[] target) {
      // The list view is built on first use and cached, so later calls to copyInto and iterator
      // reuse it.
      PackedList cached = this.listView;
      PackedList list = cached;
      if (cached == null) {
         cached = new EntrySetList(this);
         list = cached;
         this.listView = cached;
      }

      return list.copyInto(target);
   }

   @Override
   public final boolean contains(Object candidate) {
      boolean isEntry = candidate instanceof Map.Entry;
      boolean found = false;
      if (isEntry) {
         Map.Entry entry = (Map.Entry)candidate;
         Object key = entry.getKey();
         Object value = entry.getValue();
         // A null value never matches. Map.get also returns null for an absent key, so null values
         // cannot be told apart from missing ones.
         if (value != null) {
            // The entry ("a", 1) matches only when map.get("a") equals 1; a non-entry candidate
            // returns false.
            if (value.equals(this.map.get(key))) {
               found = true;
            }
         }
      }

      return found;
   }

   @Override
   public final Iterator iterator() {
      PackedList cached = this.listView;
      PackedList list = cached;
      if (cached == null) {
         cached = new EntrySetList(this);
         list = cached;
         this.listView = cached;
      }

      // Iteration starts at index 0 of the cached list view.
      return list.listIterator(0);
   }

   @Override
   public final int size() {
      return this.size;
   }

   // Compile-only shapes: the map whose entries this set views and the list view over them (Guava's ImmutableMap and
   // its entry list, package-private there). Nothing constructs this set here; their bodies throw.
   public abstract static class PackedMap {
      public abstract Object get(Object key);
   }

   public static final class EntrySetList extends PackedList {
      public EntrySetList(ImmutableEntrySet entrySet) {
         throw new UnsupportedOperationException();
      }

      @Override
      public Object get(int index) {
         throw new UnsupportedOperationException();
      }

      @Override
      public int size() {
         throw new UnsupportedOperationException();
      }

      @Override
      public int copyInto(Object[] target) {
         throw new UnsupportedOperationException();
      }
   }
}
