/*
 * Holds a uid with its count; both start empty or zero.
 */
package com.zentania.dt11.app.models

import app.ui.model.BaseModel

class ModelUserClap : BaseModel() {
    var uid: String = ""
    var count: Int = 0
}
