package com.dalvatra.boom.viewmodel

/**
 * 实名认证视图模型
 */
class RealNameAuthenticationViewModel : BaseDialogViewModel()
