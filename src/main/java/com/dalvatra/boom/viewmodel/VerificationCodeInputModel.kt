package com.dalvatra.boom.viewmodel

/**
 * 验证码输入视图模型
 */
class VerificationCodeInputModel : BaseDialogViewModel()
