package com.dalvatra.boom.model

import java.io.Serializable

/**
 * Base of the SDK's data models. Serializable, so a model can be stored as an object.
 */
open class BaseModel : Serializable
