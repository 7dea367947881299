package mima.privacy.album.view.pwd;

/**
 * Events of PasswordNumberView.
 */
public interface PasswordInputListener {
    /**
     * A new password was entered twice alike.
     */
    void onPasswordCreated(String password);

    /**
     * The input so far, after each key.
     */
    void onPasswordChanged(String input);

    /**
     * A password was created or the stored one was entered.
     */
    void onSuccess(String password);
}
