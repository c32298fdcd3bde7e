/*
 * Empty marker interface with no members; implementing it adds no behavior.
 */
package com.dalvatra.boom.callback

interface CallbackMarker {

}
