/*
 * Adapts an enum class to a navigation argument type. The constructor rejects any class that is
 * not an enum. Bundle reads and writes go to the inherited helpers. parseValue turns a string into
 * a constant by scanning getEnumConstants() and matching the name without regard to case, and it
 * throws IllegalArgumentException when nothing matches.
 */
package unnamed;

public final class EnumTypeAdapter extends SerializableNavType {
   public final Class enumClass;

   public EnumTypeAdapter(Class enumClass) {
      super(0, enumClass);
      if(!enumClass.isEnum()) {
         IllegalStateFailures.fail(enumClass + " is not an Enum type.");
         // If fail ever returns, throw null raises a NullPointerException, so the constructor
         // never finishes with enumClass unset.
         throw null;
      } else {
         this.enumClass = enumClass;
      }
   }

   @Override
   public final String getTypeName() {
      // getName gives the binary name, so a nested enum shows as Outer$Inner.
      return this.enumClass.getName();
   }

   @Override
   public final Object getValue(String key, android.os.Bundle bundle) {
      return a(key, bundle);
   }

   @Override
   public final void putValue(android.os.Bundle bundle, String key, Object value) {
      put(bundle, key, value);
   }

   @Override
   public final Enum parseValue(String value) {
      Class type = this.enumClass;
      Object[] constants = type.getEnumConstants();
      int length = constants.length;
      int index = 0;
      Object match;

      // Case-insensitive lookup of the constant by name.
      while(true) {
         if(index >= length) {
            match = null;
            break;
         }

         match = constants[index];
         // The loop stops at the first match in declaration order, so if two constants differ only
         // in case, the one declared first is returned.
         if(StringMatcher.equalsIgnoreCase(((Enum)match).name(), value, true)) {
            break;
         }

         ++index;
      }

      // match is null only when the loop ran past the last constant, which also covers an enum
      // with no constants.
      Enum result = (Enum)match;
      if(result == null) {
         String typeName = type.getName();
         StringBuilder builder = CameraStateUtils.startMessage("Enum value ", value, " not found for type ");
         builder.append(typeName);
         builder.append('.');
         throw new IllegalArgumentException(builder.toString());
      } else {
         return result;
      }
   }
}
