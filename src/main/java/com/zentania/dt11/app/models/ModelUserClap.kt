package com.zentania.dt11.app.models

import app.databinding.model.BaseObservable

/**
 * Clap total for one user, keyed by uid; an empty uid means not yet assigned.
 */
class ModelUserClap : BaseObservable() {
    var uid: String = ""
    var count: Int = 0
}
