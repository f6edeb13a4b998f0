/*
 * Every helper is static and takes the LiveRoomActions host as its first argument, followed by
 * that action's own values, so it can be called without an instance of this class. applyAuthType
 * is the single helper with a body, and it changes the host only through setAuthType. Each other
 * helper reads neither argument, so null hosts or values are accepted and nothing happens.
 */
package app.bridge;

import com.app.model.form.Form;
import com.app.model.form.UserForm;
import com.app.model.form.VideoForm;
import com.app.model.protocol.LiveRoomP;
import com.app.model.protocol.UserOptionP;
import com.app.model.protocol.bean.AdBean;
import com.app.model.protocol.bean.Family;
import com.app.model.protocol.bean.FamilyVoiceRoomP;
import com.app.model.protocol.bean.GroupChat;
import com.app.model.protocol.bean.InterAction;
import com.app.model.protocol.bean.RealPersonAuth;
import com.app.model.protocol.bean.ShareParam;
import com.app.model.protocol.bean.ThrowBallDialogInfo;
import com.app.model.protocol.bean.TopicSquare;
import com.app.model.protocol.bean.User;
import com.app.model.protocol.bean.VoiceRoomBaseP;
import com.app.model.protocol.form.AuthInfoForm;
import com.app.model.protocol.form.TakePhotoForm;

/**
 * Static default implementations of {@link LiveRoomActions} methods; all but
 * {@link #applyAuthType} do nothing.
 */
public final class PageActions {
    /**
     * Copies form.type onto the host; with a null form the host keeps its current auth type. The
     * host itself is not null-checked, so a null host with a non-null form throws
     * NullPointerException.
     */
    public static void applyAuthType(LiveRoomActions host, AuthInfoForm form) {
        // For example, a form whose type is 2 ends in host.setAuthType(2).
        if (form != null) {
            host.setAuthType(form.type);
        }
    }

    /**
     * Both the countdown seconds and the extra text are ignored, and no timer is started.
     */
    public static void showCountdown(LiveRoomActions host, int sec, String extra) {}

    public static void showSplashAd(LiveRoomActions host) {}

    public static void showMessage(LiveRoomActions host, String message) {}

    public static void logout(LiveRoomActions host) {}

    /**
     * The UserForm is not read, so a null or partly filled form is accepted.
     */
    public static void sendUserForm(LiveRoomActions host, UserForm form) {}

    public static void enterFamilyVoiceRoom(LiveRoomActions host, FamilyVoiceRoomP room) {}

    public static void openForm(LiveRoomActions host, Form form) {}

    public static void copyText(LiveRoomActions host, String content) {}

    /**
     * Leaves the User untouched; a null user causes no exception here.
     */
    public static void showUserCard(LiveRoomActions host, User user) {}

    public static void openPrivacy(LiveRoomActions host) {}

    public static void openWallet(LiveRoomActions host) {}

    public static void setPageMode(LiveRoomActions host, int mode) {}

    public static void leaveFamily(LiveRoomActions host, Family family) {}

    public static void openSearch(LiveRoomActions host) {}

    public static void shareWithFriends(LiveRoomActions host, ShareParam share) {}

    /**
     * The InterAction is discarded and nothing is dispatched, so the host sees no change.
     */
    public static void dispatchInteraction(LiveRoomActions host, InterAction action) {}

    public static void openFamilyList(LiveRoomActions host) {}

    public static void showTitle(LiveRoomActions host, String title) {}

    public static void showSubtitle(LiveRoomActions host, String subtitle) {}

    public static void openCamera(LiveRoomActions host) {}

    public static void openRecords(LiveRoomActions host) {}

    public static void shareToPlatform(LiveRoomActions host, ShareParam share) {}

    public static void showRealNameAuth(LiveRoomActions host, RealPersonAuth auth) {}

    /**
     * Both the Family and avatarId are ignored, so any id value, including a negative one, is
     * accepted.
     */
    public static void updateFamilyAvatar(LiveRoomActions host, Family family, int avatarId) {}

    public static void openFollowList(LiveRoomActions host) {}

    /**
     * The PageEvents.Result is not inspected, so every result, null included, is dropped.
     */
    public static void handleResult(LiveRoomActions host, PageEvents.Result result) {}

    public static void refreshHeader(LiveRoomActions host) {}

    public static void scrollToTop(LiveRoomActions host) {}

    public static void openLink(LiveRoomActions host, String link) {}

    public static void resetState(LiveRoomActions host) {}

    public static void showSettings(LiveRoomActions host) {}

    public static void openHome(LiveRoomActions host) {}

    /**
     * showLoading and hideLoading are both empty, so unbalanced calls leave no loading state
     * behind.
     */
    public static void showLoading(LiveRoomActions host) {}

    public static void hideLoading(LiveRoomActions host) {}

    public static void openUserForm(LiveRoomActions host, UserForm form) {}

    public static void openWeb(LiveRoomActions host, String link) {}

    /**
     * Neither the UserOptionP nor the extra string is read.
     */
    public static void applyUserOption(LiveRoomActions host, UserOptionP option, String extra) {}

    public static void openGroupChat(LiveRoomActions host, GroupChat chat) {}

    public static void caseUserForm(LiveRoomActions host, UserForm form) {}

    public static void enterVoiceRoom(LiveRoomActions host, VoiceRoomBaseP room) {}

    public static void validateInput(LiveRoomActions host, UserForm form) {}

    public static void showProgressBar(LiveRoomActions host) {}

    public static void showFamilyDetail(LiveRoomActions host, Family family) {}

    public static void showEmptyState(LiveRoomActions host) {}

    public static void showCopyToast(LiveRoomActions host, String toast) {}

    public static void enableRefresh(LiveRoomActions host) {}

    public static void showTheme(LiveRoomActions host) {}

    /**
     * The progress value is never used, so out-of-range numbers such as -1 or 150 are harmless
     * here.
     */
    public static void updateProgress(LiveRoomActions host, int progress) {}

    public static void openFamilyRank(LiveRoomActions host, Family family) {}

    public static void finishPage(LiveRoomActions host) {}

    public static void showAd(LiveRoomActions host, AdBean ad) {}

    public static void openProfile(LiveRoomActions host) {}

    public static void showThrowDialog(LiveRoomActions host, ThrowBallDialogInfo info) {}

    public static void submitPhoto(LiveRoomActions host, TakePhotoForm photoForm) {}

    public static void closeDialog(LiveRoomActions host) {}

    /**
     * The index is not range-checked because it is never used.
     */
    public static void setTabIndex(LiveRoomActions host, int index) {}

    public static void openCoinRecharge(LiveRoomActions host) {}

    public static void requestRetry(LiveRoomActions host) {}

    public static void reloadPage(LiveRoomActions host) {}

    public static void showInfo(LiveRoomActions host, String info) {}

    public static void playVideo(LiveRoomActions host, VideoForm videoForm) {}

    /**
     * The listener is not stored, so nothing registered here is ever called back from this class.
     */
    public static void setListener(LiveRoomActions host, PageEvents.Listener listener) {}

    public static void openInbox(LiveRoomActions host) {}

    public static void openUserHome(LiveRoomActions host, User user) {}

    public static void hideKeyboard(LiveRoomActions host) {}

    public static void enterLiveRoom(LiveRoomActions host, LiveRoomP room) {}

    public static void showFamilyInfo(LiveRoomActions host, Family family) {}

    public static void openWallpaper(LiveRoomActions host) {}

    public static void showUrl(LiveRoomActions host, String url) {}

    /**
     * Message, button name and request code are all ignored; no dialog is shown, and no result for
     * the request code arrives from here.
     */
    public static void showDialogWithButton(LiveRoomActions host, String message, String buttonName, int requestCode) {}

    public static void sendInteraction(LiveRoomActions host, InterAction action) {}

    public static void openNotifications(LiveRoomActions host) {}

    public static void openAbout(LiveRoomActions host) {}

    public static void showHint(LiveRoomActions host, String hint) {}

    /**
     * pausePlayback and resumePlayback hold no playback state, so calling either one alone is
     * harmless.
     */
    public static void pausePlayback(LiveRoomActions host) {}

    public static void showPrompt(LiveRoomActions host, String prompt) {}

    public static void resumePlayback(LiveRoomActions host) {}

    public static void openChat(LiveRoomActions host) {}

    public static void leaveChat(LiveRoomActions host, GroupChat chat) {}

    public static void showRetryDialog(LiveRoomActions host) {}

    /**
     * This takes the same AuthInfoForm as applyAuthType but never reads it, so form.type reaches
     * the host only through applyAuthType.
     */
    public static void requestAuth(LiveRoomActions host, AuthInfoForm form) {}

    public static void closePage(LiveRoomActions host) {}

    public static void showNotice(LiveRoomActions host, String notice) {}

    /**
     * The count is unused, so zero or negative counts need no handling.
     */
    public static void updateCount(LiveRoomActions host, int count) {}

    public static void openTopic(LiveRoomActions host, TopicSquare topic) {}

    public static void submitUserForm(LiveRoomActions host, UserForm form) {}

    public static void showMenu(LiveRoomActions host) {}

    public static void openGiftPanel(LiveRoomActions host) {}

    /**
     * startTimer and stopTimer both do nothing, so their call order does not matter here.
     */
    public static void startTimer(LiveRoomActions host) {}

    public static void stopTimer(LiveRoomActions host) {}

    public static void showTip(LiveRoomActions host, String tip) {}

    public static void openRank(LiveRoomActions host) {}

    /**
     * The error code and message are dropped, so no error reaches the user through this helper.
     */
    public static void showError(LiveRoomActions host, int code, String message) {}

    public static void hideTitle(LiveRoomActions host) {}

    public static void openFamilyHome(LiveRoomActions host, Family family) {}

    public static void followUser(LiveRoomActions host, User user) {}

    public static void showInteraction(LiveRoomActions host, InterAction action) {}

    public static void editUserForm(LiveRoomActions host, UserForm form) {}

    /**
     * The status value is ignored, so any int, including zero, leaves the host unchanged.
     */
    public static void updateStatus(LiveRoomActions host, int status) {}
}
