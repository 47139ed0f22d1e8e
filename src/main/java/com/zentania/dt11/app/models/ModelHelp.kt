/*
 * A help entry made of an id and an optional title and body.
 */
package com.zentania.dt11.app.models

import app.ui.model.BaseModel

class ModelHelp(
    var id: String,
    var title: String?,
    var body: String?
) : BaseModel()
