/*
 * The integer code is sent, not the name.
 */
package com.dalvatra.boom.enums

/**
 * What an uploaded file is, sent as sceneType when asking for an upload token.
 */
enum class SceneType(val code: Int) {
    SCREEN_SHOTS(1),
    LOG_FILE(2);
}
