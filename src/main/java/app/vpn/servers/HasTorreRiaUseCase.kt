package app.vpn.servers

/** Whether a personal server is saved: the use case holding the personal-server repository for its info. */
typealias HasTorreRiaUseCase = RegionLambdaFive
