// Stand-in for the host client's plug-in API type.
package org.gudy.azureus2.plugins.disk;

public interface DiskManagerFileInfo {
}
