/*
 * One-method callback through which an input popup passes back the number the user typed.
 */
package unnamed;

// Receives the number typed into an input popup.
public interface InputListener {
    void onInput(int value);
}
