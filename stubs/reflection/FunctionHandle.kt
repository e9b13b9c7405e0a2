// Stands for kotlin.reflect.KFunction under a readable rename, as the compiled bodies cast their bound function
// references to it (the references are Kotlin FunctionReferenceImpl, which is the KFunction); no member is called.
package reflection

interface FunctionHandle
