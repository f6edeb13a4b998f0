/*
 * Declares the event callbacks an implementing class must provide, covering forms, sign-in,
 * verification, feeds, families, groups, guards, sharing, ads and rooms. Each method returns void,
 * so an implementer responds through side effects and never hands a value back to the caller.
 * Payloads are absent, primitives, strings, or model objects from com.app.model, plus two request
 * and result types nested in ActionHub. Except for setAuthType, every member is an on-prefixed
 * notification, and the interface itself imposes no order between them.
 */
package app.bridge;

import androidx.annotation.Nullable;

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
 * A class that is not abstract must implement every method here, even ones it ignores; an empty
 * body is enough for events it does not use.
 */
public interface LiveRoomActions {
    void onWindowFocused();

    void onBackPressed();

    void onSearchText(String text);

    void onLinkOpened(String link);

    void onScrollEnd();

    void onQueryChanged(String text);

    void onPageReset();

    void onCountChanged(int count);

    void onCommentPosted();

    void onPageSwiped();

    /**
     * onFormSubmitted takes the general Form, while the UserForm variants below and
     * onVideoSubmitted take narrower form types.
     */
    void onFormSubmitted(Form form);

    void onUserFormSaved(UserForm form);

    void onDialogDismissed();

    void onRegisterClicked();

    void onSheetCollapsed();

    void onTagSelected(String tag);

    void onAlbumOpened();

    void onAuthenticated();

    void onBannerDismissed();

    /**
     * onUserFormPosted, onUserFormChanged, onUserFormSubmitted, onUserFormSaved, onPrivacySaved
     * and onIdCardUploaded all receive the same UserForm type, so only the method that is called
     * tells the implementer which step happened.
     */
    void onUserFormPosted(UserForm form);

    void onUserFormChanged(UserForm form);

    /**
     * onVerifyCodeEntered carries the code text as a String, whereas onCodeEntered further down
     * carries only an int count.
     */
    void onVerifyCodeEntered(String code);

    void onNicknameChecked(User user);

    void onNameEntered(String userName);

    void onRealAuthSubmitted();

    void onRefresh();

    void onRealAuthResult(RealPersonAuth result);

    void onUserFormSubmitted(UserForm form);

    void onVideoSubmitted(VideoForm form);

    void onPhoneBound();

    /**
     * ActionHub is resolved without an import, so it lives in this same package; onActionResult
     * receives the matching ActionHub.ActionResult.
     */
    void onGiftSent(ActionHub.ActionRequest request);

    void onGiftClicked();

    void onPhotoTaken(TakePhotoForm takePhotoForm);

    void onIdCardSent();

    void onIdCardSubmitted();

    void onPullRefresh();

    void onInteractionSelected(InterAction interAction);

    void onAuthSubmitted(AuthInfoForm form);

    void onConfigChanged(String configKey);

    void onConfigFetched(AuthInfoForm form);

    void onMessageReceived(String event);

    void onGroupChatSelected(GroupChat groupChat);

    void onSheetOpened();

    void onInteractionSent(InterAction interAction);

    void onInteractionShared(InterAction interAction);

    void onFamilyOpened(Family family);

    /**
     * The two Strings are adjacent and the compiler cannot tell them apart, so swapping targetJid
     * and roomToken at a call site still compiles.
     */
    void onReportSent(String targetJid, String roomToken, int viewCount);

    void onFieldEdited(String key);

    void onThirdLoginDone();

    void onPanelHidden();

    void onPrivacySaved(UserForm form);

    void onDynamicPageLoaded();

    void onFamilyFetched(Family family);

    void onViewReady();

    void onShareRequested(ShareParam param);

    void onShareCompleted(ShareParam param);

    void onUpdateChecked();

    void onTopicPublished(String topicId);

    void onKeywordSubmitted(String keyword);

    void onAirDropSelected(String identifier);

    void onTopicOpened();

    void onFamilyLeft(Family family);

    /**
     * onIndexSelected and onTabSelected both pass a bare int position with no range check here, so
     * the implementer must reject values such as -1 itself.
     */
    void onIndexSelected(int position);

    void onTabSelected(int position);

    void onTitleChanged(String title);

    void onOnlineStatusChanged(String status);

    void onLevelUp();

    void onRetryClicked();

    void onGuardConfirmed();

    void onFamilyJoined(Family family);

    /**
     * The member count arrives separately from the Family object, so the two values may not agree
     * and the implementer chooses which one to trust.
     */
    void onFamilyMemberChanged(Family family, int memberCount);

    void onLoadingFinished();

    /**
     * The user id is an int here, while several UserApi requests take a String id, so the
     * implementer may need to convert it, for example 42 to "42".
     */
    void onUserSelected(int userId, String nickname);

    void onAccountDeleted();

    void onUserUpdated(User user);

    void onFeedbackSent();

    void onFamilyVoiceEntered(FamilyVoiceRoomP familyVoiceRoomP);

    void onLiveRoomLoaded(LiveRoomP liveRoomP);

    void onActivityClicked(String id);

    void onGroupChatJoined(GroupChat groupChat);

    void onDynamicPublished();

    void onLevelSelected(int level);

    void onUserCleared();

    void onTopicSquareLoaded(TopicSquare topicSquare);

    void onShareStarted();

    void onGuardRemoved(User user);

    void onReportCompleted();

    void onOptionPicked(UserOptionP userOptionP, String key);

    void onUserFollowed(User user);

    void onIdCardUploaded(UserForm form);

    void onAccountUnbound();

    /**
     * Both the index and the word are passed in, so the implementer does not have to look the word
     * up from the index.
     */
    void onFastWordSelected(int index, String word);

    void onCodeEntered(int count);

    void onOptionsShown();

    void onVersionChecked();

    void onSignInShown();

    void onFastWordsSaved();

    void onActionResult(ActionHub.ActionResult result);

    void onFamilyDynamic(Family family);

    void onDynamicMenuShown();

    void onProfileUpdated();

    void onThrowBallShown(ThrowBallDialogInfo throwBallDialogInfo);

    void onUserBlocked();

    void onAdClicked(@Nullable AdBean adBean);

    void onDynamicListRefreshed();

    void onFollowToggled();

    void onCloseClicked();

    /**
     * This takes the VoiceRoomBaseP type, while onFamilyVoiceEntered takes FamilyVoiceRoomP, so
     * each room payload type has its own entry point.
     */
    void onVoiceRoomEntered(VoiceRoomBaseP enterFamilyVoiceBean);

    void onGuardListOpened();

    void onFastWordsLoaded();

    /**
     * This is the only member that is not an on-prefixed event. The int type has no range enforced
     * here, so validation falls to the implementer.
     */
    void setAuthType(int type);
}
