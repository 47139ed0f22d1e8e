/*
 * Subclasses HtmlWebViewClient unchanged, for ActivityEditHtml's preview WebView.
 */
package com.zentania.dt11.app.activities

import app.ui.util.HtmlWebViewClient

class PreviewWebViewClient : HtmlWebViewClient()
