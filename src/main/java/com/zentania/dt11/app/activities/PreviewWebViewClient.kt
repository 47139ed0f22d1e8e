package com.zentania.dt11.app.activities

import core.shared.app.ui.utils.HtmlWebViewClient

/**
 * Uses HtmlWebViewClient as it is to render the HTML preview.
 */
class PreviewWebViewClient : HtmlWebViewClient()
