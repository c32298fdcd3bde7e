/*
 * Turns a layout resource id and an inflated root view into the matching binding object, and maps
 * tags and property ids back to names. getDataBinder first converts the resource id to a small
 * local code through INTERNAL_LAYOUT_ID_LOOKUP. It then switches on that code and compares the
 * root's tag with the exact tag strings each layout may carry; a layout with a landscape variant
 * checks two tags and builds a different class for each. getLayoutId runs the other way, from tag
 * to resource id, through InnerLayoutIdLookup, and convertBrIdToString names property ids through
 * InnerBrLookup. An id this table does not hold yields null or 0 rather than an exception, which
 * leaves it to the other mappers in the merged set.
 */
package com.dalvatra.boom;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.dalvatra.boom.databinding.BoomTitleLayoutBindingImpl;
import com.dalvatra.boom.databinding.PhoneNumberBindingImpl;
import com.dalvatra.boom.databinding.DialogCashierBindingImpl;
import com.dalvatra.boom.databinding.DialogCommonPromptBindingImpl;
import com.dalvatra.boom.databinding.DialogGuestLoginPromptBindingImpl;
import com.dalvatra.boom.databinding.DialogLoadingBindingImpl;
import com.dalvatra.boom.databinding.NetworkErrorBindingImpl;
import com.dalvatra.boom.databinding.DialogOneKeyBindingImpl;
import com.dalvatra.boom.databinding.OneKeyLoginScrollBinding;
import com.dalvatra.boom.databinding.OneKeyLoginBinding;
import com.dalvatra.boom.databinding.PhoneLoginBinding;
import com.dalvatra.boom.databinding.DialogPrivacyPolicyBindingImpl;
import com.dalvatra.boom.databinding.DialogQrcodeBindingImpl;
import com.dalvatra.boom.databinding.DialogRealNameAuthenticationBindingImpl;
import com.dalvatra.boom.databinding.DialogRechargeHelpDividerBindingImpl;
import com.dalvatra.boom.databinding.DialogRechargeHelpBindingImpl;
import com.dalvatra.boom.databinding.VerificationCodeDialogBindingImpl;
import com.dalvatra.boom.databinding.DialogWebExternalLinkBindingImpl;
import com.dalvatra.boom.databinding.FeedbackHistoryItemBindingImpl;
import com.dalvatra.boom.databinding.FeedbackTypeWidgetBindingImpl;
import com.dalvatra.boom.databinding.FeedbackBindingImpl;
import com.dalvatra.boom.databinding.FeedDetailViewBindingImpl;
import com.dalvatra.boom.databinding.FeedHistoryViewBindingImpl;
import com.dalvatra.boom.databinding.FeedIssueCardBindingImpl;
import com.dalvatra.boom.databinding.FeedReplyCardBindingImpl;
import com.dalvatra.boom.databinding.FeedTimePickerBindingImpl;
import com.dalvatra.boom.databinding.FeedTypeViewBindingImpl;
import com.dalvatra.boom.databinding.ImagePickerBindingImpl;
import com.dalvatra.boom.databinding.IncludeOrderConfirmBindingImpl;
import com.dalvatra.boom.databinding.IncludePurchaseChannelClosedBindingImpl;
import com.dalvatra.boom.databinding.PopupWindowAutoLoginBindingImpl;
import com.dalvatra.boom.databinding.PopupWindowLoadingBindingImpl;
import com.dalvatra.boom.databinding.TimePickerItemBindingImpl;
import com.dalvatra.boom.databinding.ToastCustomDefaultBindingImpl;
import com.dalvatra.boom.databinding.ToastIndicatorBinding;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The SDK's layout table: each data-bound layout's id maps to its binding class, chosen by the
 * root's "layout/<name>_0" tag (the tag names the resource folder, so a landscape variant gets its
 * own binding).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local codes run from 1 to 33 and serve only as switch keys, not resource ids. None may be
   * 0, because SparseIntArray.get answers 0 for an id it lacks, and getDataBinder treats 0 as "not
   * in this table".
   */
  private static final int LAYOUT_BOOMTITLELAYOUT = 1;

  private static final int LAYOUT_DIALOGBINDINGPHONENUMBER = 2;

  private static final int LAYOUT_DIALOGCASHIER = 3;

  private static final int LAYOUT_DIALOGCOMMONPROMPT = 4;

  private static final int LAYOUT_DIALOGGUESTLOGINPROMPT = 5;

  private static final int LAYOUT_DIALOGLOADING = 6;

  private static final int LAYOUT_DIALOGNETWORKERROR = 7;

  private static final int LAYOUT_DIALOGONEKEYBINDING = 8;

  private static final int LAYOUT_DIALOGONEKEYLOGIN = 9;

  private static final int LAYOUT_DIALOGPHONELOGIN = 10;

  private static final int LAYOUT_DIALOGPRIVACYPOLICY = 11;

  private static final int LAYOUT_DIALOGQRCODE = 12;

  private static final int LAYOUT_DIALOGREALNAMEAUTHENTICATION = 13;

  private static final int LAYOUT_DIALOGRECHARGEHELP = 14;

  private static final int LAYOUT_DIALOGVERIFICATIONCODEINPUT = 15;

  /**
   * This code is 33 even though it sits between 15 and 16. The value only needs to be unique and
   * above 0, since both the switch and the lookup table refer to it through the constant.
   */
  private static final int LAYOUT_DIALOGWEBEXTERNALLINK = 33;

  private static final int LAYOUT_FEEDBACKHISTORYITEM = 16;

  private static final int LAYOUT_FEEDBACKTYPEWIDGET = 17;

  private static final int LAYOUT_FEEDBACKVIEW = 18;

  private static final int LAYOUT_FEEDDETAILVIEW = 19;

  private static final int LAYOUT_FEEDHISTORYVIEW = 20;

  private static final int LAYOUT_FEEDISSUECARD = 21;

  private static final int LAYOUT_FEEDREPLYCARD = 22;

  private static final int LAYOUT_FEEDTIMEPICKER = 23;

  private static final int LAYOUT_FEEDTYPEVIEW = 24;

  private static final int LAYOUT_IMAGEPICKER = 25;

  private static final int LAYOUT_INCLUDEORDERCONFIRM = 26;

  private static final int LAYOUT_INCLUDEPURCHASECHANNELCLOSED = 27;

  private static final int LAYOUT_POPUPWINDOWAUTOLOGIN = 28;

  private static final int LAYOUT_POPUPWINDOWLOADING = 29;

  private static final int LAYOUT_TIMEPICKERITEM = 30;

  private static final int LAYOUT_TOASTCUTOMDEFAULT = 31;

  private static final int LAYOUT_TOASTCUTOMINDICATE = 32;

  /**
   * Maps R.layout ids to the local codes above. The capacity of 33 equals the 33 entries, so the
   * array does not grow while the static block fills it.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each data-bound layout needs one put here and one case below. A layout left out of this
    // block gets null from getDataBinder even if its case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.boom_title_layout, LAYOUT_BOOMTITLELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.dialog_binding_phone_number, LAYOUT_DIALOGBINDINGPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.dialog_cashier, LAYOUT_DIALOGCASHIER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.dialog_common_prompt, LAYOUT_DIALOGCOMMONPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.dialog_guest_login_prompt, LAYOUT_DIALOGGUESTLOGINPROMPT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.dialog_network_error, LAYOUT_DIALOGNETWORKERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.dialog_one_key_binding, LAYOUT_DIALOGONEKEYBINDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.dialog_one_key_login, LAYOUT_DIALOGONEKEYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.dialog_phone_login, LAYOUT_DIALOGPHONELOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.dialog_privacy_policy, LAYOUT_DIALOGPRIVACYPOLICY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.dialog_qrcode, LAYOUT_DIALOGQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.dialog_real_name_authentication, LAYOUT_DIALOGREALNAMEAUTHENTICATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.dialog_recharge_help, LAYOUT_DIALOGRECHARGEHELP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.dialog_verification_code_input, LAYOUT_DIALOGVERIFICATIONCODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.dialog_web_external_link, LAYOUT_DIALOGWEBEXTERNALLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.feed_back_history_item, LAYOUT_FEEDBACKHISTORYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.feed_back_type_widget, LAYOUT_FEEDBACKTYPEWIDGET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.feed_back_view, LAYOUT_FEEDBACKVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.feed_detail_view, LAYOUT_FEEDDETAILVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.feed_history_view, LAYOUT_FEEDHISTORYVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.feed_issue_card, LAYOUT_FEEDISSUECARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.feed_reply_card, LAYOUT_FEEDREPLYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.feed_time_picker, LAYOUT_FEEDTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.feed_type_view, LAYOUT_FEEDTYPEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.image_picker, LAYOUT_IMAGEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.include_order_confirm, LAYOUT_INCLUDEORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.include_purchase_channel_closed, LAYOUT_INCLUDEPURCHASECHANNELCLOSED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.popup_window_auto_login, LAYOUT_POPUPWINDOWAUTOLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.popup_window_loading, LAYOUT_POPUPWINDOWLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.time_picker_item, LAYOUT_TIMEPICKERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.toast_cutom_default, LAYOUT_TOASTCUTOMDEFAULT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.dalvatra.boom.R.layout.toast_cutom_indicate, LAYOUT_TOASTCUTOMINDICATE);
  }

  /**
   * getDataBinder either builds the binding for a root view of a known layout, returns null for an
   * unknown layout id, or throws when a known layout's root carries no tag or the wrong tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Resource ids that are not in this table come back as 0, which skips the switch and returns
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this table, so views of other
      // tables never reach the null-tag exception below.
      final Object tag = view.getTag();
      if (tag == null) {
        // A known layout whose root has no tag cannot be matched to a variant, so this throws
        // instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag by exact string equality. A tag from any other folder is
      // rejected with an IllegalArgumentException that names the layout and the tag received.
      switch (localizedLayoutId) {
        case LAYOUT_BOOMTITLELAYOUT: {
          if ("layout/boom_title_layout_0".equals(tag)) {
            return new BoomTitleLayoutBindingImpl(component, view);
          }
          // The message names both the layout and the tag received, which distinguishes a tag from
          // an unexpected folder from one that belongs to a different layout.
          throw new IllegalArgumentException("The tag for boom_title_layout is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGBINDINGPHONENUMBER: {
          if ("layout/dialog_binding_phone_number_0".equals(tag)) {
            // The class name differs from the layout name here, so when renaming
            // dialog_binding_phone_number, search by the case and not by the class.
            return new PhoneNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_binding_phone_number is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGCASHIER: {
          if ("layout/dialog_cashier_0".equals(tag)) {
            return new DialogCashierBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_cashier is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGCOMMONPROMPT: {
          if ("layout/dialog_common_prompt_0".equals(tag)) {
            return new DialogCommonPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_prompt is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGGUESTLOGINPROMPT: {
          if ("layout/dialog_guest_login_prompt_0".equals(tag)) {
            return new DialogGuestLoginPromptBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_guest_login_prompt is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGNETWORKERROR: {
          if ("layout/dialog_network_error_0".equals(tag)) {
            // NetworkErrorBindingImpl serves dialog_network_error; as above, the class and layout
            // names differ.
            return new NetworkErrorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_network_error is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGONEKEYBINDING: {
          if ("layout/dialog_one_key_binding_0".equals(tag)) {
            // DialogOneKeyBindingImpl serves dialog_one_key_binding. The one-key login layout, two
            // cases down, is a separate layout with its own code, 9.
            return new DialogOneKeyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_one_key_binding is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGONEKEYLOGIN: {
          // The landscape and default folders of dialog_one_key_login get different classes,
          // OneKeyLoginScrollBinding and OneKeyLoginBinding. Since both checks are exact matches,
          // their order does not change which class is built.
          if ("layout-land/dialog_one_key_login_0".equals(tag)) {
            return new OneKeyLoginScrollBinding(component, view);
          }
          if ("layout/dialog_one_key_login_0".equals(tag)) {
            return new OneKeyLoginBinding(component, view);
          }
          // This is reached only when the tag is neither variant, e.g.
          // "layout-sw600dp/dialog_one_key_login_0".
          throw new IllegalArgumentException("The tag for dialog_one_key_login is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGPHONELOGIN: {
          if ("layout/dialog_phone_login_0".equals(tag)) {
            return new PhoneLoginBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_phone_login is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGPRIVACYPOLICY: {
          if ("layout/dialog_privacy_policy_0".equals(tag)) {
            return new DialogPrivacyPolicyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy_policy is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGQRCODE: {
          if ("layout/dialog_qrcode_0".equals(tag)) {
            return new DialogQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_qrcode is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGREALNAMEAUTHENTICATION: {
          if ("layout/dialog_real_name_authentication_0".equals(tag)) {
            return new DialogRealNameAuthenticationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_real_name_authentication is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGRECHARGEHELP: {
          // For R.layout.dialog_recharge_help the lookup gives 14. A tag of
          // "layout-land/dialog_recharge_help_0" builds DialogRechargeHelpDividerBindingImpl, and
          // "layout/dialog_recharge_help_0" builds DialogRechargeHelpBindingImpl.
          if ("layout-land/dialog_recharge_help_0".equals(tag)) {
            return new DialogRechargeHelpDividerBindingImpl(component, view);
          }
          // This branch matches the default folder; any other folder falls through to the
          // exception.
          if ("layout/dialog_recharge_help_0".equals(tag)) {
            return new DialogRechargeHelpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_recharge_help is invalid. Received: " + tag);
        }
        case LAYOUT_DIALOGVERIFICATIONCODEINPUT: {
          if ("layout/dialog_verification_code_input_0".equals(tag)) {
            return new VerificationCodeDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_verification_code_input is invalid. Received: " + tag);
        }
        // This is case value 33. The order of cases carries no meaning; only the constant does.
        case LAYOUT_DIALOGWEBEXTERNALLINK: {
          if ("layout/dialog_web_external_link_0".equals(tag)) {
            return new DialogWebExternalLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_web_external_link is invalid. Received: " + tag);
        }
        case LAYOUT_FEEDBACKHISTORYITEM: {
          if ("layout/feed_back_history_item_0".equals(tag)) {
            return new FeedbackHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_back_history_item is invalid. Received: " + tag);
        }
        case LAYOUT_FEEDBACKTYPEWIDGET: {
          if ("layout/feed_back_type_widget_0".equals(tag)) {
            return new FeedbackTypeWidgetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_back_type_widget is invalid. Received: " + tag);
        }
        case LAYOUT_FEEDBACKVIEW: {
          if ("layout/feed_back_view_0".equals(tag)) {
            return new FeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_back_view is invalid. Received: " + tag);
        }
        // The feed_* layouts each have one folder only, so a single tag decides each case.
        case LAYOUT_FEEDDETAILVIEW: {
          if ("layout/feed_detail_view_0".equals(tag)) {
            return new FeedDetailViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_detail_view is invalid. Received: " + tag);
        }
        case LAYOUT_FEEDHISTORYVIEW: {
          if ("layout/feed_history_view_0".equals(tag)) {
            return new FeedHistoryViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_history_view is invalid. Received: " + tag);
        }
        case LAYOUT_FEEDISSUECARD: {
          if ("layout/feed_issue_card_0".equals(tag)) {
            return new FeedIssueCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_issue_card is invalid. Received: " + tag);
        }
        case LAYOUT_FEEDREPLYCARD: {
          if ("layout/feed_reply_card_0".equals(tag)) {
            return new FeedReplyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_reply_card is invalid. Received: " + tag);
        }
        case LAYOUT_FEEDTIMEPICKER: {
          if ("layout/feed_time_picker_0".equals(tag)) {
            return new FeedTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_time_picker is invalid. Received: " + tag);
        }
        case LAYOUT_FEEDTYPEVIEW: {
          if ("layout/feed_type_view_0".equals(tag)) {
            return new FeedTypeViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_type_view is invalid. Received: " + tag);
        }
        case LAYOUT_IMAGEPICKER: {
          if ("layout/image_picker_0".equals(tag)) {
            return new ImagePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for image_picker is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDEORDERCONFIRM: {
          if ("layout/include_order_confirm_0".equals(tag)) {
            return new IncludeOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_order_confirm is invalid. Received: " + tag);
        }
        case LAYOUT_INCLUDEPURCHASECHANNELCLOSED: {
          if ("layout/include_purchase_channel_closed_0".equals(tag)) {
            return new IncludePurchaseChannelClosedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_purchase_channel_closed is invalid. Received: " + tag);
        }
        case LAYOUT_POPUPWINDOWAUTOLOGIN: {
          if ("layout/popup_window_auto_login_0".equals(tag)) {
            return new PopupWindowAutoLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_window_auto_login is invalid. Received: " + tag);
        }
        case LAYOUT_POPUPWINDOWLOADING: {
          if ("layout/popup_window_loading_0".equals(tag)) {
            return new PopupWindowLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for popup_window_loading is invalid. Received: " + tag);
        }
        case LAYOUT_TIMEPICKERITEM: {
          if ("layout/time_picker_item_0".equals(tag)) {
            return new TimePickerItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for time_picker_item is invalid. Received: " + tag);
        }
        case LAYOUT_TOASTCUTOMDEFAULT: {
          // The tag strings must match the resource names letter for letter, so
          // toast_cutom_default is spelled exactly as the resource is, both here and in
          // InnerLayoutIdLookup.
          if ("layout/toast_cutom_default_0".equals(tag)) {
            return new ToastCustomDefaultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_cutom_default is invalid. Received: " + tag);
        }
        case LAYOUT_TOASTCUTOMINDICATE: {
          if ("layout/toast_cutom_indicate_0".equals(tag)) {
            // ToastIndicatorBinding serves toast_cutom_indicate, another case where the class and
            // layout names differ.
            return new ToastIndicatorBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for toast_cutom_indicate is invalid. Received: " + tag);
        }
      }
    }
    // Null means the id is not in this table, so the caller has to look elsewhere, such as in the
    // mapper that collectDependencies returns.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a merge root, so none binds several root views.
    if (views == null || views.length == 0) {
      return null;
    }
    // This runs the same lookup and tag check as the single-view method. An owned layout whose
    // first root has no tag still throws, and any tagged one falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if (localizedLayoutId > 0) {
      // Only views[0] is checked; the remaining views in the array are never read.
      final Object tag = views[0].getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw returns null, whatever the layout.
    return null;
  }

  /**
   * This is the reverse lookup, from a root's tag to the layout resource id.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same answer as an unknown tag, without touching the map.
    if (tag == null) {
      return 0;
    }
    // The map is keyed by the full tag, folder prefix included, so
    // "layout-land/dialog_one_key_login_0" and "layout/dialog_one_key_login_0" both give
    // R.layout.dialog_one_key_login.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 here so the caller never unboxes null.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * The name comes only from InnerBrLookup, never from the BR fields themselves.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get answers null for an absent key, so an id below 0 or above 31 comes back as
    // null; for example, 17 gives "background".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The merged root mapper asks each mapper for its dependencies, so the adapters mapper reaches
   * the merged set through this list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The adapters library's mapper is the only dependency, so its layouts and property ids join
    // the merged lookup alongside this table.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds the names for property ids 0 to 31. Each put must agree with the field of the same name
   * in com.dalvatra.boom.BR, or convertBrIdToString reports the wrong name.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 32 matches the 32 entries put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(32);

    static {
      // Ids 0 to 16 repeat the adapters library's BR, so both classes name the same numbers.
      sKeys.put(0, "_all");
      sKeys.put(1, "boomSkinConfig");
      sKeys.put(2, "click");
      sKeys.put(3, "clickListener");
      sKeys.put(4, "companion");
      sKeys.put(5, "data");
      sKeys.put(6, "feedData");
      sKeys.put(7, "feedType");
      sKeys.put(8, "innerLayout");
      sKeys.put(9, "item");
      sKeys.put(10, "option");
      sKeys.put(11, "replyData");
      sKeys.put(12, "selected");
      sKeys.put(13, "showDivider");
      sKeys.put(14, "showOption");
      sKeys.put(15, "title");
      sKeys.put(16, "viewModel");
      // From 17 on, these names exist only in this SDK's BR.
      sKeys.put(17, "background");
      sKeys.put(18, "clickHandler");
      sKeys.put(19, "dividerVisible");
      sKeys.put(20, "feedbackDetail");
      sKeys.put(21, "feedbackHistory");
      sKeys.put(22, "feedbackReply");
      sKeys.put(23, "listener");
      sKeys.put(24, "retryEnabled");
      sKeys.put(25, "selectedCount");
      sKeys.put(26, "skinConfig");
      sKeys.put(27, "subtitle");
      sKeys.put(28, "subtitleVisible");
      sKeys.put(29, "titleClickHandler");
      sKeys.put(30, "typeIndex");
      sKeys.put(31, "lifecycle");
    }
  }

  /**
   * Maps tag strings to layout resource ids, the reverse of the switch in getDataBinder. The two
   * landscape tags add extra entries, so 35 keys cover 33 layouts.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 35 is the number of keys put below.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      sKeys.put("layout/boom_title_layout_0", com.dalvatra.boom.R.layout.boom_title_layout);
      sKeys.put("layout/dialog_binding_phone_number_0", com.dalvatra.boom.R.layout.dialog_binding_phone_number);
      sKeys.put("layout/dialog_cashier_0", com.dalvatra.boom.R.layout.dialog_cashier);
      sKeys.put("layout/dialog_common_prompt_0", com.dalvatra.boom.R.layout.dialog_common_prompt);
      sKeys.put("layout/dialog_guest_login_prompt_0", com.dalvatra.boom.R.layout.dialog_guest_login_prompt);
      sKeys.put("layout/dialog_loading_0", com.dalvatra.boom.R.layout.dialog_loading);
      sKeys.put("layout/dialog_network_error_0", com.dalvatra.boom.R.layout.dialog_network_error);
      sKeys.put("layout/dialog_one_key_binding_0", com.dalvatra.boom.R.layout.dialog_one_key_binding);
      // Both folder variants of a layout map to the same resource id; only getDataBinder tells
      // them apart.
      sKeys.put("layout-land/dialog_one_key_login_0", com.dalvatra.boom.R.layout.dialog_one_key_login);
      sKeys.put("layout/dialog_one_key_login_0", com.dalvatra.boom.R.layout.dialog_one_key_login);
      sKeys.put("layout/dialog_phone_login_0", com.dalvatra.boom.R.layout.dialog_phone_login);
      sKeys.put("layout/dialog_privacy_policy_0", com.dalvatra.boom.R.layout.dialog_privacy_policy);
      sKeys.put("layout/dialog_qrcode_0", com.dalvatra.boom.R.layout.dialog_qrcode);
      sKeys.put("layout/dialog_real_name_authentication_0", com.dalvatra.boom.R.layout.dialog_real_name_authentication);
      sKeys.put("layout-land/dialog_recharge_help_0", com.dalvatra.boom.R.layout.dialog_recharge_help);
      sKeys.put("layout/dialog_recharge_help_0", com.dalvatra.boom.R.layout.dialog_recharge_help);
      sKeys.put("layout/dialog_verification_code_input_0", com.dalvatra.boom.R.layout.dialog_verification_code_input);
      sKeys.put("layout/dialog_web_external_link_0", com.dalvatra.boom.R.layout.dialog_web_external_link);
      sKeys.put("layout/feed_back_history_item_0", com.dalvatra.boom.R.layout.feed_back_history_item);
      sKeys.put("layout/feed_back_type_widget_0", com.dalvatra.boom.R.layout.feed_back_type_widget);
      sKeys.put("layout/feed_back_view_0", com.dalvatra.boom.R.layout.feed_back_view);
      sKeys.put("layout/feed_detail_view_0", com.dalvatra.boom.R.layout.feed_detail_view);
      sKeys.put("layout/feed_history_view_0", com.dalvatra.boom.R.layout.feed_history_view);
      sKeys.put("layout/feed_issue_card_0", com.dalvatra.boom.R.layout.feed_issue_card);
      sKeys.put("layout/feed_reply_card_0", com.dalvatra.boom.R.layout.feed_reply_card);
      sKeys.put("layout/feed_time_picker_0", com.dalvatra.boom.R.layout.feed_time_picker);
      sKeys.put("layout/feed_type_view_0", com.dalvatra.boom.R.layout.feed_type_view);
      sKeys.put("layout/image_picker_0", com.dalvatra.boom.R.layout.image_picker);
      sKeys.put("layout/include_order_confirm_0", com.dalvatra.boom.R.layout.include_order_confirm);
      sKeys.put("layout/include_purchase_channel_closed_0", com.dalvatra.boom.R.layout.include_purchase_channel_closed);
      sKeys.put("layout/popup_window_auto_login_0", com.dalvatra.boom.R.layout.popup_window_auto_login);
      sKeys.put("layout/popup_window_loading_0", com.dalvatra.boom.R.layout.popup_window_loading);
      sKeys.put("layout/time_picker_item_0", com.dalvatra.boom.R.layout.time_picker_item);
      sKeys.put("layout/toast_cutom_default_0", com.dalvatra.boom.R.layout.toast_cutom_default);
      // Each key here must also appear as a tag string in a getDataBinder case. Otherwise
      // getLayoutId finds a layout that getDataBinder then rejects with an
      // IllegalArgumentException.
      sKeys.put("layout/toast_cutom_indicate_0", com.dalvatra.boom.R.layout.toast_cutom_indicate);
    }
  }
}
