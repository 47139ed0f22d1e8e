/*
 * Team data with id, name and image; assigning image notifies data-binding observers, and
 * Firestore mapping skips placeholderImage.
 */
package com.zentania.dt11.app.models

import app.ui.model.BaseModel
import com.google.firebase.firestore.Exclude

class ModelTeam : BaseModel() {

    @Exclude
    var placeholderImage: Int? = null

    var id: Int = 0
    var name: String? = null


    var image: String? = null
        set(value) {
            field = value
            // data-binding field id of this property
            notifyPropertyChanged(13)
        }

}
