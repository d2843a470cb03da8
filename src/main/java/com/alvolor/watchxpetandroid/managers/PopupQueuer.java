package com.alvolor.watchxpetandroid.managers;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.alvolor.watchxpetandroid.dialogs.QueuedDialogFragment;
import com.alvolor.watchxpetandroid.dialogs.QueuedPopup;

import java.util.ArrayList;

/**
 * Index 0 is the popup currently shown. Names are unique within the queue.
 */
public class PopupQueuer implements QueuedPopup.QueuedPopupListener, QueuedPopup.QueuedPopupDataSource {

    public interface PopupQueuerListener {
        boolean isUnavailable();
        String getScreenName();
        void showDialogFragment(FragmentManager fragmentManager, QueuedPopup queuedPopup, String tag);
        void showAlertDialog(QueuedPopup queuedPopup);
        void didDismissAllPopups();
    }

    public PopupQueuerListener listener;
    public final ArrayList<QueuedPopup> popupQueue;
    public FragmentManager fragmentManager;
    @NonNull public String activityName;


    public PopupQueuer(){
        this.popupQueue = new ArrayList<>();
        activityName = "na";
    }

    public boolean isPopupQueueEmpty(){
        return popupQueue.isEmpty();
    }

    /**
     * Adds a popup to the popup queuer.
     * @param popup The popup to be added to the queue.
     */
    public void addPopupToQueue(QueuedPopup popup){
        // Null popups and duplicate names are ignored, so the first popup queued under a name
        // wins. Adding does not show anything; startQueuedPopup() does.
        if(popup == null){
            return;
        }

        // check if popup is already on the queue
        if (containsPopupWithName(popup.getPopupName())){
            return;
        }else {

            popup.setPopupListener(this);
            popup.setPopupDataSource(this);

            popupQueue.add(popup);

        }
    }

    /**
     * Dismisses the first queued popup with the specified name without starting the next popup in queue.
     * @param popupName The name of the popup to dismiss.
     */
    public void removePopupWithName(String popupName) {
        // indexToRemove reaching the list size means no popup matched.
        int indexToRemove = 0;
        QueuedPopup queuedPopupToRemove = null;

        // check which popup to remove
        for(QueuedPopup item : this.popupQueue) {
            if(item.getPopupName().equals(popupName)){
                queuedPopupToRemove = item;
                break;
            }
            indexToRemove += 1;
        }

        // if there is no item to be removed do nothing and return.
        if (indexToRemove == popupQueue.size()){
            return;
        }

        // Dismiss without starting the next popup in queue
        queuedPopupToRemove.dismissPopupWithoutStartingQueue();
    }

    public void setPopupManagerListener(PopupQueuerListener listener) {
        this.listener = listener;
    }

    /**
     * Callers get a copy, so changing it does not affect the queue.
     */
    public ArrayList<QueuedPopup> getPopupListCopy() {
        if(this.popupQueue == null){
            return new ArrayList<>();
        }

        return new ArrayList<>(popupQueue);
    }

    public int getPopupListSize() {
        return this.popupQueue.size();
    }

    public QueuedPopup getQueuedPopupAt(int index) {
        return this.popupQueue.get(index);
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void clearPopupList() {
        this.popupQueue.clear();
    }

    /**
     * The loop matches each popup's own activity name. If activityName is this queuer's own
     * activity, the whole queue is then cleared, including entries whose activity name is null.
     */
    public void dismissAllPopupsShownInActivity(@NonNull String activityName){
        if(popupQueue.isEmpty()){
            return;
        }

        // Need to make a copy of the array otherwise an exception would be thrown as the original array would be concurrently modified when elements are being removed.
        ArrayList<QueuedPopup> arrayCopy = new ArrayList<>(popupQueue);


        for(QueuedPopup queuedPopup : arrayCopy){
            // If the popup's activity name matches the specified activityName
            if(activityName.equals(queuedPopup.getActivityName())){
                // Dismiss the popup but don't start the next queued popup.
                queuedPopup.dismissPopupWithoutStartingQueue();
                // Remove the popup from the queue.
                popupQueue.remove(queuedPopup);
            }
        }

        if(this.activityName.equals(activityName)){
            popupQueue.clear();
        }
    }


    /**
     * Replaces the oldPopup with the newPopup in the exact same position.
     * @param oldPopup The old popup being replaced in the PopupQueuer.
     * @param newPopup The new popup to replace the oldPopup in the PopupQueuer
     */
    public void replacePopup(QueuedPopup oldPopup, QueuedPopup newPopup) {
        // newPopup takes oldPopup's position; matching uses equals().
        int index = 0;
        QueuedPopup queuedPopupToRemove;

        // find the position of the oldPopup on the list.
        for (QueuedPopup queuedPopup : popupQueue) {
            if(queuedPopup.equals(oldPopup)){
                queuedPopupToRemove = queuedPopup;

                queuedPopupToRemove.dismissPopupWithoutStartingQueue();

                boolean isPopupQueueEmpty = this.isPopupQueueEmpty();

                // Ready to add new popup
                newPopup.setPopupListener(this);
                newPopup.setPopupDataSource(this);

                popupQueue.add(index, newPopup);

                if (isPopupQueueEmpty) {
                    startQueuedPopup();
                }

                // This break is required: continuing the for-each after the insert would throw
                // ConcurrentModificationException.
                break;
            }
            index++;
        }
    }

    /**
     * The current head is hidden (dialog fragment) or dismissed (alert) and stays in the queue
     * behind the new popup, which is then shown at index 0.
     */
    public void switchDialogFragmentWithFirstOnQueue(QueuedPopup popup) {
        if(popupQueue.size() > 0){
            // Try to hide the first popup on the queue instead of dismissing it.
            QueuedPopup currentPopup = popupQueue.get(0);
            if(currentPopup != null){
                if(currentPopup.getPopupType() == QueuedPopup.QueuedPopupType.DIALOG_FRAGMENT){
                    ((QueuedDialogFragment) currentPopup).hideDialog();
                } else if(currentPopup.getPopupType() == QueuedPopup.QueuedPopupType.ALERT_DIALOG){
                    currentPopup.dismissPopupWithoutStartingQueue();
                }
            }
        }

        popup.setPopupListener(this);
        popup.setPopupDataSource(this);

        // Add the dialog as first priority.
        popupQueue.add(0, popup);
        startQueuedPopup();
    }

    /**
     * Shows the head without removing it. If the listener is missing or unavailable, nothing is
     * shown and the popup stays queued.
     */
    public void startQueuedPopup() {
        if(popupQueue == null){
            return;
        }

        if(popupQueue.isEmpty()){
            return;
        }
        QueuedPopup popupToBeShown = popupQueue.get(0);
        if(listener != null && !listener.isUnavailable()){
            switch (popupToBeShown.getPopupType()){
                case DIALOG_FRAGMENT:
                    this.listener.showDialogFragment(fragmentManager, popupToBeShown, popupToBeShown.getPopupName());
                    break;
                case ALERT_DIALOG:
                    this.listener.showAlertDialog(popupToBeShown);
                    break;
            }
        }
    }

    public boolean containsPopupWithName(String popupName) {
        for (QueuedPopup popup : popupQueue) {
            if (popup.getPopupName().equals(popupName)){
                return true;
            }
        }
        return false;
    }

    /**
     * Because names are unique, a second dummy for the same activity is ignored.
     */
    public void addDummyPopupForActivity(String activityName) {
        DummyPopup dummyPopup = new DummyPopup(activityName);
        addPopupToQueue(dummyPopup);
    }

    @Override
    public void didDismissPopup(QueuedPopup popup, boolean shouldStartNextPopup) {
        if(popupQueue.isEmpty()){
            return;
        }

        if(!containsPopupWithName(popup.getPopupName())){
            // If popupQueue callback catches onDismissPopup but popupQueue doesn't contain this popup, just ignore.
            return;
        }

        if(listener == null){
            // If the PopupManager's listener is gone... just go home, okay?
            return;
        }

        popupQueue.remove(popup);

        if(listener.isUnavailable()){
            // Do not start next popup if the listener is not available anymore.
            return;
        }

        if(shouldStartNextPopup){
            startQueuedPopup();
        }

        // didDismissAllPopups also fires when the queue empties without a next popup being
        // started.
        if(listener != null && popupQueue.isEmpty()){
            listener.didDismissAllPopups();
        }
    }

    @Override
    public String getScreenName() {
        // Requires a listener to be set.
        return this.listener.getScreenName();
    }

    public void setActivityName(@NonNull String activityName) {
        this.activityName = activityName;
    }

    public void onDismissDummyPopup() {

    }
}
