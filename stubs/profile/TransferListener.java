// Stand-in for androidx profileinstaller's diagnostics callback under a readable rename (CallbackWrapper): the
// install result code with its data, and the compressed-profile diagnostic.
package profile;

import java.io.Serializable;

public interface TransferListener {
    void onInstallResult(int resultCode, Serializable data);

    void onDiagnosticCompressed();
}
