/*
 * Message channel interface with a plain send and a receive that suspends through a Kotlin
 * continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;

public interface Mailbox {
   void send(Object value);

   Object receive(Continuation continuation);
}
