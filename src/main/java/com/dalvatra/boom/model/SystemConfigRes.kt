package com.dalvatra.boom.model

/**
 * The server's system config for the game. Switches are 0 (off) / 1 (on) unless noted.
 */
class SystemConfigRes(
    // LoginStyle values offered
    var loginStyle: List<Int> = emptyList(),
    // 0 none, 1 real name (binding a phone first for guests), 2 real name with phone binding skippable
    var loginRealNameVerify: Int = 0,
    var payRealNameVerify: Int = 0,
    var guestIdentity: Int = 0,
    // 0 checks anti-addiction at login and during play
    var antiAddictionSwitch: Int = 0,
    // seconds between play-time reports
    var antiAddictionInterval: Int = 30,
    // 0 uses the NetEase device check
    var yidunMode: Int = 0,
    var logoMark: Int = 0,
    var sandboxMark: Int = 0,
    // seconds the auto-login popup waits before logging in
    var loginSwitchTime: Int = 3
) : BaseModel()
