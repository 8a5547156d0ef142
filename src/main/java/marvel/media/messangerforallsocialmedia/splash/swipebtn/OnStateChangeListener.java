package marvel.media.messangerforallsocialmedia.splash.swipebtn;

/**
 * Told by SwipeButton when it becomes active (swiped to the end).
 */
public interface OnStateChangeListener {
    void onStateChange(boolean active);
}
