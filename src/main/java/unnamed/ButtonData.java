/*
 * Immutable value pairing a TextData with a string label, compared and hashed on both fields
 * together.
 */
package unnamed;

public final class ButtonData {
    public final TextData text;
    public final String label;

    public ButtonData(TextData text, String label) {
        this.text = text;
        this.label = label;
    }

    @Override
    public final boolean equals(Object pill) {
        if (pill != this) {
           if (pill instanceof ButtonData) {
              ButtonData next = (ButtonData)pill;
              if (this.hashCode() == next.hashCode() && this.text.equals(next.text) && this.label.equals(next.label)) {
                 return true;
              }
           }
           return false;
        } else {
           return true;
        }
     }
  

    @Override
    public final int hashCode() {
        // Plain sum of the two field hashes, so equal pairs always hash alike; swapped values of
        // the same hashes collide.
        int hash = this.text.hashCode();
        return hash + this.label.hashCode();
    }
}
