/*
 * Three input modes: default, user input allowed, user input prevented.
 */
package unnamed;

public enum InputMode {

    Default,

    UserInput,

    PreventUserInput;

    InputMode() {
    }
}
