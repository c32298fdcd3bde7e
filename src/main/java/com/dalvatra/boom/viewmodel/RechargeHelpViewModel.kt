package com.dalvatra.boom.viewmodel

/**
 * 充值帮助视图模型
 */
class RechargeHelpViewModel : BaseDialogViewModel()
