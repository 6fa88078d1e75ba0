/*
 * Wraps one name so the list adapter shows it, since toString returns the name exactly as given.
 */
package priridor.infotech.babyname;

/**
 * One entry of the name list; its text is the name, which UserSessionManager stores.
 */
public class BabyNameProject {

    private final String name;

    public BabyNameProject(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
