/*
 * Reflective adapter that reads and writes an object as a JSON object through bound fields.
 * Reading creates an instance, matches each property name to a binding, lets the subclass store
 * each value and then lets the subclass finish the instance. Writing emits every binding in the
 * order of fieldsInOrder. Subclasses supply createInstance, readField and finishInstance.
 */
package unnamed;

import com.google.gson.JsonSyntaxException;

import java.util.List;
import java.util.Map;

public abstract class ReflectiveFieldsAdapter extends JsonTypeAdapter {
   public final ClassBindings bindings;

   public ReflectiveFieldsAdapter(ClassBindings bindings) {
      this.bindings = bindings;
   }

   public abstract Object createInstance();

   @Override
   public final Object read(JsonTokenReader reader) {
      // Token 9 is a JSON null.
      if (reader.peekToken() == 9) {
         reader.nextNull();
         return null;
      }
      // The instance is created before the object is opened, so createInstance runs even if the
      // input then turns out to be malformed.
      Object instance = this.createInstance();
      Map fieldsByName = this.bindings.fieldsByName;

      try {
         reader.beginObject();
         while (reader.hasNext()) {
            // Unknown names are skipped along with their values; a name that appears twice calls
            // readField again with the same binding.
            FieldBinding binding = (FieldBinding) fieldsByName.get(reader.nextName());
            if (binding == null) {
               reader.skipValue();
               continue;
            }

            this.readField(instance, reader, binding);
         }
      } catch (IllegalStateException e) {
         // An IllegalStateException from the reader, such as one for an unexpected token, is
         // rethrown as Gson's JsonSyntaxException.
         throw new JsonSyntaxException(e);
      } catch (IllegalAccessException e) {
         ReflectionAccessor accessor = ReflectionSupport.accessor;
         Errors.throwWithCause("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
         return null;
      }

      reader.endObject();
      // The value returned is whatever finishInstance makes of the filled instance.
      return this.finishInstance(instance);
   }

   @Override
   public final void write(JsonTokenWriter writer, Object value) {
      if (value == null) {
         // A null value is written as a JSON null with no object braces.
         writer.nullValue();
         return;
      }
      writer.beginObject();

      try {
         for (FieldBinding binding : (List<FieldBinding>) this.bindings.fieldsInOrder) {
            // Each binding reads its own field from value and writes it, in list order.
            binding.write(writer, value);
         }
      } catch (IllegalAccessException e) {
         ReflectionAccessor accessor = ReflectionSupport.accessor;
         Errors.throwWithCause("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e);
         return;
      }

      writer.endObject();
   }

   public abstract void readField(Object instance, JsonTokenReader reader, FieldBinding binding) throws IllegalAccessException;

   public abstract Object finishInstance(Object instance);

   // Compile-only shapes: Gson's bound fields of a class (by name for reading, in order for writing), one field's
   // binding and its reflection accessor (internal to Gson). Nothing constructs this adapter here; their bodies
   // throw.
   public abstract static class ClassBindings {
      public Map fieldsByName;
      public List fieldsInOrder;
   }

   public abstract static class FieldBinding {
      public abstract void write(JsonTokenWriter writer, Object source) throws IllegalAccessException;
   }

   public abstract static class ReflectionAccessor {
   }

   public abstract static class ReflectionSupport {
      static ReflectionAccessor accessor;
   }
}
