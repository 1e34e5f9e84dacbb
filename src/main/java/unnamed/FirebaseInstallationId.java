/*
 * Value pair of an installation ID and its auth token, with null-tolerant equality, hashing and a
 * readable toString.
 */
package unnamed;

public final class FirebaseInstallationId {

	public final String fid;

	public final String authToken;

	public FirebaseInstallationId(String fid, String authToken) {
		this.fid = fid;
		this.authToken = authToken;
	}

	@Override
	public final boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (!(obj instanceof FirebaseInstallationId)) {
			return false;
		}
		FirebaseInstallationId other = (FirebaseInstallationId) obj;
		return NullChecks.areEqual(this.fid, other.fid) && NullChecks.areEqual(this.authToken, other.authToken);
	}

	@Override
	public final int hashCode() {
		String str = this.fid;
		// The hash is 31 times the fid hash plus the token hash, with null counting as 0, so two
		// instances holding null fields both hash to 0 and also compare equal.
		int hashCode = (str == null ? 0 : str.hashCode()) * 31;
		String token = this.authToken;
		return hashCode + (token != null ? token.hashCode() : 0);
	}

	@Override
	public final String toString() {
		StringBuilder sb = new StringBuilder("FirebaseInstallationId(fid=");
		sb.append(this.fid);
		sb.append(", authToken=");
		return sb.append(this.authToken).append(')').toString();
	}
}
