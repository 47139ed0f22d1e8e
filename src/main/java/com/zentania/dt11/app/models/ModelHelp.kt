package com.zentania.dt11.app.models

import lib.app.core.base.models.BaseModel

class ModelHelp(
    var id: String,
    var title: String?,
    var body: String?
) : BaseModel()
