/*
 * Declares the contract for a page view that extends Editor: callers push state into it (item
 * checks, scroll offset, badge, progress, toasts, titles), query per-item flags by Vector2D
 * position, and subscribe to RxJava subjects for popups, errors, titles, toasts, item states and
 * items. Popup is a closed set of kinds (a shared Hidden instance, Error and Message), each
 * carrying a message and button text and compared by value.
 */
package app.enclosure.ui;

import io.reactivex.rxjava3.subjects.BehaviorSubject;
import io.reactivex.rxjava3.subjects.PublishSubject;

import app.geometry.Vector2D;
import app.render.SceneRenderer;
import app.render.tools.Editor;
import app.scene.panel.CabinetModel;

import com.ralderia.classes.OptionalValue;

import java.util.Map;
import java.util.Objects;

public interface PageView extends Editor {
    void setItemChecked(Vector2D item, boolean checked);

    void setScrollOffset(double x, double y);

    /**
     * As a BehaviorSubject, this replays the latest popup to each new subscriber, unlike the
     * PublishSubject streams below, which only deliver values emitted after subscription.
     */
    BehaviorSubject<Popup> observeErrors();

    void render(SceneRenderer renderer);

    void clearSelection();

    void refresh();

    BehaviorSubject<Popup> observePopup();

    boolean isItemEnabled(Vector2D item);

    PublishSubject<String> observeTitle();

    boolean isItemSelected(Vector2D item);

    PublishSubject<String> observeSubtitle();

    boolean isItemPinned(Vector2D item);

    boolean isItemLocked(Vector2D item);

    void setBadge(String text, boolean enabled);

    PublishSubject<String> observeButtonText();

    void refresh2();

    void hideKeyboard();

    boolean isItemVisible(Vector2D item);

    BehaviorSubject<Map<Integer, Boolean>> observeItemStates();

    /**
     * RxJava 3 subjects reject null items, so a missing model cannot be emitted bare and has to be
     * represented through the OptionalValue wrapper.
     */
    BehaviorSubject<OptionalValue<CabinetModel>> observeItems();

    BehaviorSubject<String> observeToast();

    void showToast(String message);

    void showTitle(String hint);

    void setProgress(float progress);

    enum TimeoutReason {
        None,
        TimeOut
    }

    abstract class Popup {
        /**
         * The private constructor is reachable only inside the enclosing interface, so Hidden,
         * Error and Message are the only possible Popup kinds.
         */
        private Popup() {}

        public static final class Hidden extends Popup {
            /**
             * The private constructor keeps this the sole Hidden instance, and because Hidden does
             * not override equals, equality for it is identity.
             */
            public static final Popup.Hidden INSTANCE = new Popup.Hidden();

            private Hidden() {
                super();
            }
        }

        public static final class Error extends Popup {
            private final String message;
            private final String button;

            public Error(String message, String button) {
                super();
                this.message = message;
                this.button = button;
            }

            /** Creates an error popup with an empty button text. */
            public Error(String message) {
                this(message, "");
            }

            public final String getButton() {
                return button;
            }

            public final String getMessage() {
                return message;
            }

            /**
             * Objects.equals lets null fields compare equal, and since Error is final, instanceof
             * admits only another Error, never a Message with the same text.
             */
            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Popup.Error)) {
                    return false;
                }
                Popup.Error other = (Popup.Error) o;
                if (!Objects.equals(message, other.message)) {
                    return false;
                }
                if (!Objects.equals(button, other.button)) {
                    return false;
                }
                return true;
            }

            /**
             * Unlike equals, this dereferences both fields directly, so an Error built with a null
             * message or button throws NullPointerException when hashed; multiplication overflow
             * simply wraps.
             */
            @Override
            public int hashCode() {
                return message.hashCode() * 31 + button.hashCode();
            }

            @Override
            public String toString() {
                // String concatenation prints a null field as "null" instead of throwing.
                return "Error(message=" + message + ", button=" + button + ")";
            }
        }

        /**
         * Mirrors Error field for field but is a separate final class, so the two never compare
         * equal; there is no one-argument constructor here.
         */
        public static final class Message extends Popup {
            private final String message;
            private final String button;

            public Message(String message, String button) {
                super();
                this.message = message;
                this.button = button;
            }

            public final String getButton() {
                return button;
            }

            public final String getMessage() {
                return message;
            }

            @Override
            public boolean equals(Object o) {
                if (this == o) {
                    return true;
                }
                if (!(o instanceof Popup.Message)) {
                    return false;
                }
                Popup.Message other = (Popup.Message) o;
                if (!Objects.equals(message, other.message)) {
                    return false;
                }
                if (!Objects.equals(button, other.button)) {
                    return false;
                }
                return true;
            }

            /**
             * Uses the same formula as Error, so an Error and a Message with identical fields hash
             * alike while still being unequal.
             */
            @Override
            public int hashCode() {
                return message.hashCode() * 31 + button.hashCode();
            }

            @Override
            public String toString() {
                return "Message(message=" + message + ", button=" + button + ")";
            }
        }
    }
}
