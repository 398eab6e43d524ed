/*
 * Immutable value object for one architecture, library name and build id, compared, hashed and
 * printed by all three fields together.
 */
package app.common;

import text.StringHelper;

/**
 * Build id of a native library for one architecture.
 */
public final class BuildIdMapping extends BuildIdKey {

    public final String arch;
    public final String libraryName;
    public final String buildId;

    public BuildIdMapping(String arch, String libraryName, String buildId) {
        this.arch = arch;
        this.libraryName = libraryName;
        this.buildId = buildId;
    }

    /**
     * Two instances are equal only when arch, libraryName and buildId all match by String.equals;
     * a null field in this object makes equals throw NullPointerException.
     */
    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (o instanceof BuildIdKey) {
            BuildIdKey other = (BuildIdKey) o;
            String str = ((BuildIdMapping) other).arch;
            if (arch.equals(str)) {
                BuildIdMapping buildIdMapping = (BuildIdMapping) other;
                if (libraryName.equals(buildIdMapping.libraryName)) {
                    return buildId.equals(buildIdMapping.buildId);
                }
            }
        }
        return false;
    }

    /**
     * Folds the three field hashes in field order, XOR then multiply by 1000003 at each step, so
     * equal objects give equal hashes.
     */
    @Override
    public final int hashCode() {
        return (((arch.hashCode() ^ 1000003) * 1000003) ^ libraryName.hashCode()) * 1000003 ^ buildId.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("BuildIdMappingForArch{arch=");
        sb.append(arch);
        sb.append(", libraryName=");
        sb.append(libraryName);
        sb.append(", buildId=");
        return StringHelper.appendValue(sb, buildId, "}");
    }
}
