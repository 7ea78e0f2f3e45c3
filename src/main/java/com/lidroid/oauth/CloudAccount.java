/*
 * An immutable pair of service id and user name with value equality, so two instances built from
 * the same saved login compare equal and hash alike.
 */
package com.lidroid.oauth;

/**
 * One saved login: the cloud service's id and the user name on it (null when the service gives
 * no user info). Equal when both match, so lists can check for an account already shown.
 */
public class CloudAccount {

    public final String serviceId;

    public final String userName;

    public CloudAccount(String serviceId, String userName) {
        this.serviceId = serviceId;
        this.userName = userName;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CloudAccount)) {
            return false;
        }
        CloudAccount other = (CloudAccount) o;
        // A null field matches only null, so an account without a user name never equals one with
        // a name on the same service.
        return (serviceId == null ? other.serviceId == null : serviceId.equals(other.serviceId))
                && (userName == null ? other.userName == null : userName.equals(other.userName));
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, in line with equals, so equal accounts always get the same hash.
        return (serviceId == null ? 0 : serviceId.hashCode()) * 31 + (userName == null ? 0 : userName.hashCode());
    }
}
