/*
 * Immutable value made of a username and an account state, created through its Builder. equals and
 * hashCode use both fields, and the Builder's copy constructor makes a changed copy of an existing
 * account.
 */
package de.raldetec.data.user;

public final class UserAccount {
	public final String username;
	public final UserAccountState userAccountState;

	private UserAccount(UserAccount.Builder builder) {
		username = builder.username;
		userAccountState = builder.userAccountState;
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;

		UserAccount account = (UserAccount) o;

		// This comparison is null-safe, so two null usernames count as equal; the state is an
		// enum, so comparing it with == is enough.
		if (username != null ? !username.equals(account.username) : account.username != null)
			return false;
		return userAccountState == account.userAccountState;
	}

	@Override
	public int hashCode() {
		// For example, a null username with a null state gives 0; the state's hash is added after
		// the username part is multiplied by 31.
		int result = username != null ? username.hashCode() : 0;
		result = 31 * result + (userAccountState != null ? userAccountState.hashCode() : 0);
		return result;
	}

	public static final class Builder {
		private String username;
		private UserAccountState userAccountState;

		public Builder() {
		}

		public Builder(UserAccount user) {
			this.username = user.username;
			this.userAccountState = user.userAccountState;
		}

		public Builder username(String username) {
			this.username = username;
			return this;
		}

		public Builder userAccountState(UserAccountState userAccountState) {
			this.userAccountState = userAccountState;
			return this;
		}

		public UserAccount build() {
			return new UserAccount(this);
		}
	}
}
