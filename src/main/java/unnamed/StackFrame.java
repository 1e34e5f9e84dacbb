/*
 * Immutable stack frame value with a program counter, symbol, optional file, offset and
 * importance; it is compared, hashed and printed over all five fields.
 */
package unnamed;

public final class StackFrame extends FrameHolder {
   public final long pc;
   public final String symbol;
   public final String file;
   public final long offset;
   public final int importance;

   public StackFrame(long pc, String symbol, String file, long offset, int importance) {
      this.pc = pc;
      this.symbol = symbol;
      this.file = file;
      this.offset = offset;
      this.importance = importance;
   }

   @Override
   public final boolean equals(Object o) {
      if (o == this) {
         return true;
      } else {
         if (o instanceof FrameHolder) {
            StackFrame other = (StackFrame) (FrameHolder) o;
            if (this.pc == other.pc && this.symbol.equals(other.symbol)) {
               String otherFile = other.file;
               String ownFile = this.file;
               // file may be null: two null files match, and a null file never equals a non-null
               // one.
               if ((ownFile == null ? otherFile == null : ownFile.equals(otherFile)) && this.offset == other.offset && this.importance == other.importance) {
                  return true;
               }
            }
         }

         return false;
      }
   }

   @Override
   public final int hashCode() {
      long pc = this.pc;
      // Each long is folded to an int by xoring its high 32 bits into the low ones; e.g. pc
      // 0x100000002 gives 3.
      int pcHash = (int) (pc ^ pc >>> 32);
      int symbolHash = this.symbol.hashCode();
      int fileHash;
      if (this.file == null) {
         // A null file contributes 0, consistent with equals treating two null files as equal.
         fileHash = 0;
      } else {
         fileHash = this.file.hashCode();
      }

      long offset = this.offset;
      // Fields are mixed in the order pc, symbol, file, offset, importance; each step multiplies
      // by 1000003 and xors in the next hash.
      return ((1000003 * ((pcHash ^ 1000003) * 1000003 ^ symbolHash) ^ fileHash) * 1000003 ^ (int) (offset ^ offset >>> 32)) * 1000003 ^ this.importance;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("Frame{pc=").append(this.pc).append(", symbol=").append(this.symbol).append(", file=").append(this.file)
            .append(", offset=").append(this.offset).append(", importance=");
      return builder.append(this.importance).append("}").toString();
   }
}
