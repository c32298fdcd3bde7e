/*
 * Creates dialog and view instances from string keys, and refuses to create one whose key is
 * already present in BaseDialog.dialogList. Callers pass one of the DialogNames constants.
 * createDialog checks the shared list first, then maps the key to a new instance. It returns null
 * for an already listed key and throws for an unknown one. The factory holds no state of its own,
 * so the duplicate check depends entirely on dialogList holding these same strings.
 */
package com.dalvatra.boom.feedback

import com.dalvatra.boom.dialog.BaseDialog
import com.dalvatra.boom.dialog.CashierDialog
import com.dalvatra.boom.dialog.CommonPromptDialog
import com.dalvatra.boom.dialog.FeedTimePickerDialog
import com.dalvatra.boom.dialog.OneKeyBindingDialog
import com.dalvatra.boom.dialog.OneKeyLoginDialog
import com.dalvatra.boom.dialog.PhoneLoginDialog
import com.dalvatra.boom.dialog.PhoneNumberBindingDialog
import com.dalvatra.boom.dialog.PrivacyPolicyDialog
import com.dalvatra.boom.dialog.QRCodeDialog
import com.dalvatra.boom.dialog.RealNameAuthenticationDialog
import com.dalvatra.boom.dialog.RechargeHelpDialog
import com.dalvatra.boom.dialog.VerificationCodeInputDialog
import com.dalvatra.boom.dialog.GuestLoginPromptDialog
import com.dalvatra.boom.dialog.NetworkErrorDialog
import com.dalvatra.boom.dialog.WebExternalLinkDialog
import com.dalvatra.boom.view.FeedDetailView
import com.dalvatra.boom.view.FeedTypeView
import com.dalvatra.boom.view.FeedbackView
import com.dalvatra.boom.view.FeedHistoryView
import com.dalvatra.boom.view.ImagePickerView

class DialogFactory {


   /**
    * Keys shared between callers and createDialog. The duplicate check compares raw strings, so it
    * only works if dialogList holds exactly these values.
    */
   object DialogNames{
       const val guestLoginPromptDialog = "GuestLoginPromptDialog"
       const val phoneLoginDialog = "PhoneLoginDialog"
       const val oneKeyLoginDialog = "OneKeyLoginDialog"
       const val phoneNumberBindingDialog = "PhoneNumberBindingDialog"
       const val oneKeyBindingDialog = "OneKeyBindingDialog"
       const val verificationCodeInputDialog = "VerificationCodeInputDialog"
       const val commonPromptDialog = "CommonPromptDialog"
       const val realNameAuthenticationDialog = "RealNameAuthenticationDialog"
       const val rechargeHelpDialog = "RechargeHelpDialog"
       const val networkErrorDialog = "NetworkErrorDialog"
       const val cashierDialog = "CashierDialog"
       /**
        * The value "WebExternalLink" differs from the class name WebExternalLinkDialog, so any
        * matching key elsewhere has to use this constant and not the class name.
        */
       const val webExternalLink = "WebExternalLink"
       /**
        * Maps to QRCodeDialog, so here too the key and the class name differ.
        */
       const val qrCodePurchase = "QRCodePurchase"
       const val privacyPolicyDialog = "PrivacyPolicyDialog"
       const val feedBackView = "FeedBackView"
       const val feedTypeView = "FeedTypeView"
       const val feedTimePicker = "FeedTimePicker"
       const val imagePicker = "ImagePicker"
       const val feedHistory = "FeedHistory"
       const val feedDetail = "FeedDetail"
   }




    /**
     * Returns a new instance on each call. A null result means the key was already in dialogList,
     * so callers must treat null as a skipped open and not as an error.
     */
    fun createDialog(type: String): BaseDialog<*, *>? {
        // A dialog of this type is already open
        if (BaseDialog.dialogList.contains(type)) {
            return null
        } else {
            // Only exact DialogNames strings match. A case difference or an unknown key reaches
            // the else branch and throws IllegalArgumentException instead of returning null.
            when (type) {
                DialogNames.guestLoginPromptDialog -> {
                    return GuestLoginPromptDialog()
                }
                DialogNames.phoneLoginDialog -> {
                    return PhoneLoginDialog()
                }
                DialogNames.oneKeyLoginDialog -> {
                    return OneKeyLoginDialog()
                }
                DialogNames.phoneNumberBindingDialog -> {
                    return PhoneNumberBindingDialog()
                }
                DialogNames.oneKeyBindingDialog -> {
                    return OneKeyBindingDialog()
                }
                DialogNames.verificationCodeInputDialog -> {
                    return VerificationCodeInputDialog()
                }
                DialogNames.commonPromptDialog -> {
                    return CommonPromptDialog()
                }
                DialogNames.realNameAuthenticationDialog -> {
                    return RealNameAuthenticationDialog()
                }
                DialogNames.rechargeHelpDialog -> {
                    return RechargeHelpDialog()
                }
                DialogNames.networkErrorDialog -> {
                    return NetworkErrorDialog()
                }
                DialogNames.cashierDialog -> {
                    return CashierDialog()
                }
                DialogNames.webExternalLink -> {
                    return WebExternalLinkDialog()
                }
                DialogNames.qrCodePurchase -> {
                    return QRCodeDialog()
                }
                DialogNames.privacyPolicyDialog -> {
                    return PrivacyPolicyDialog()
                }
                // From here on the branches return classes from the view package and a time
                // picker. All are still typed as BaseDialog, so they go through the same duplicate
                // check.
                DialogNames.feedBackView -> {
                    return FeedbackView()
                }
                DialogNames.feedTypeView -> {
                    return FeedTypeView()
                }
                DialogNames.feedTimePicker -> {
                    return FeedTimePickerDialog()
                }
                DialogNames.imagePicker -> {
                    return ImagePickerView()
                }
                DialogNames.feedHistory -> {
                    return FeedHistoryView()
                }
                DialogNames.feedDetail -> {
                    return FeedDetailView()
                }
                else -> throw IllegalArgumentException("please input right type")
            }
        }
    }
}
