// Stand-in for the rendering SDK's device-info manager, named by a result callback only.
package com.velvovik.adapters.exchange.rendering.sdk.deviceData.managers

class DeviceInfoManager
