package com.velvovik.internal.content

import com.velvovik.mediation.core.MediationInitRequest

/** The init request of an adapter that the mediation created. */
interface AdapterInitRequest : MediationInitRequest
