// Stands for the YSO Network SDK's action error enum (not served on Maven Central); no file names its constants.
package com.ysocorp.ysonetwork.enums

enum class YNEnumActionError
