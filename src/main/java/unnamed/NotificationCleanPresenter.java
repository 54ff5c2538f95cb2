package unnamed;

/** What the notification cleaner's screen asks of its presenter. */
public interface NotificationCleanPresenter {
    void attachView(NotificationCleanView view);

    void onStart();

    void onItemSwiped(int position);

    void cleanAll();
}
