package app.vpn.tasks

import com.valtavo.data.repositories.DeviceIdLogKey
import java.util.UUID

/** The id of this installation that a registered connection carries, made once and then kept. */
fun ConnectionCountTask(repository: DeviceIdLogKey): String =
    repository.connectionRepository.deviceId
        ?: UUID.randomUUID().toString().also { repository.connectionRepository.deviceId = it }
