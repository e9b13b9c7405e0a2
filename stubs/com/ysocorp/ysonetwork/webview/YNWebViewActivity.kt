// Stand-in for the YSO Network SDK ad activity (com.ysocorp.ysonetwork.webview.YNWebViewActivity).
package com.ysocorp.ysonetwork.webview

class YNWebViewActivity : android.app.Activity()
