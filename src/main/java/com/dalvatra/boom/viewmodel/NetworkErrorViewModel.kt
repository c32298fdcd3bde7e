package com.dalvatra.boom.viewmodel

/**
 * 网络错误弹窗视图模型
 */
class NetworkErrorViewModel : BaseDialogViewModel()
