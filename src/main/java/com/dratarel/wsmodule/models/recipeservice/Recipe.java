/*
 * Maps one recipe between a ksoap2 SoapObject response and a typed bean. The parsing constructor
 * reads each named property and converts text primitives into Integer, String or RecipeDifficulty
 * values. It hands partner and licence to the envelope and the seven collection properties to
 * wrapper constructors that receive the same envelope. For outgoing serialization,
 * getPropertyCount, getProperty and getPropertyInfo describe the same 22 slots by index, so slot i
 * must name the same field in all three. Getters and setters read and write the fields directly,
 * with no validation or derived values.
 */
package com.dratarel.wsmodule.models.recipeservice;

import com.dratarel.wsmodule.core.ExtendedSoapSerializationEnvelope;

import java.io.Serializable;
import java.util.Hashtable;

import valuephone.ksoap2.serialization.AttributeContainer;
import valuephone.ksoap2.serialization.KvmSerializable;
import valuephone.ksoap2.serialization.PropertyInfo;
import valuephone.ksoap2.serialization.SoapObject;
import valuephone.ksoap2.serialization.SoapPrimitive;

/**
 * Object classes for interact with recipe service web services
 */
public class Recipe extends AttributeContainer implements KvmSerializable, Serializable {

    /**
     * Every field starts as null and stays null until the parsing constructor finds its property
     * or a setter assigns it.
     */
    private Integer recipeId;
    private RecipeDifficulty difficulty;
    private Integer rating;
    private Integer ratingCount;
    private String recipeKey;
    private Integer prepareTimeHours;
    private Integer prepareTimeMinutes;
    private Integer totalTimeHours;
    private Integer totalTimeMinutes;
    /**
     * totalTime and prepareTime are kept apart from the hours and minutes pairs; nothing in this
     * class computes one from the other or keeps them consistent.
     */
    private Integer totalTime;
    private Integer prepareTime;
    private String title;
    private String shortDescription;
    /**
     * Nested beans and collection wrappers are held by reference, so changes made through a
     * getter's result are seen by this recipe.
     */
    private RecipePartner partner;
    private RecipeLicence licence;
    private RecipeImages images;
    private RecipeNutritiveValues nutritiveValues;
    private RecipeVideos videos;
    private RecipeTips tips;
    private RecipeQuantities quantities;
    private RecipeStepGroups stepGroups;
    private RecipeTags tags;

    /**
     * Creates an empty bean with every field null, to be filled through setters.
     */
    public Recipe() {
    }

    /**
     * Builds the bean from a parsed response. A property missing from the response leaves its
     * field null, so every getter result may be null.
     */
    public Recipe(Object entity, ExtendedSoapSerializationEnvelope envelope) {
        // A null entity yields the same empty bean as the no-argument constructor.
        if (entity == null) {
            return;
        }

        // A non-null entity must be a SoapObject; any other type makes this cast throw
        // ClassCastException.
        SoapObject temp = (SoapObject) entity;

        if (temp.hasProperty("recipeId")) {
            Object obj = temp.getProperty("recipeId");
            // Only an object whose class is exactly SoapPrimitive takes the text path. Its text is
            // parsed, so "42" becomes 42, while non-numeric or empty text throws
            // NumberFormatException out of the constructor.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    recipeId = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                recipeId = (Integer) obj;
            }
        }
        if (temp.hasProperty("difficulty")) {
            Object obj = temp.getProperty("difficulty");
            // Difficulty follows the same two paths, but the text goes through fromString.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    // The text must match an enum name exactly and case-sensitively: "HARD" gives
                    // HARD, while "hard" or an unknown word makes fromString return null.
                    difficulty = RecipeDifficulty.fromString(j.toString());
                }
            } else if (obj != null && obj instanceof RecipeDifficulty) {
                difficulty = (RecipeDifficulty) obj;
            }
        }
        if (temp.hasProperty("rating")) {
            Object obj = temp.getProperty("rating");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    rating = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                rating = (Integer) obj;
            }
        }
        if (temp.hasProperty("ratingCount")) {
            Object obj = temp.getProperty("ratingCount");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    ratingCount = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                ratingCount = (Integer) obj;
            }
        }
        if (temp.hasProperty("recipeKey")) {
            Object obj = temp.getProperty("recipeKey");
            // String properties copy the primitive's text unchanged, with no trimming or
            // empty-string check.
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    recipeKey = j.toString();
                }
            } else if (obj != null && obj instanceof String) {
                recipeKey = (String) obj;
            }
        }

        // The six time fields below use the same integer rule as recipeId; each is read on its
        // own, so a response may fill some and leave others null.
        if (temp.hasProperty("prepareTimeHours")) {
            Object obj = temp.getProperty("prepareTimeHours");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    prepareTimeHours = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                prepareTimeHours = (Integer) obj;
            }
        }
        if (temp.hasProperty("prepareTimeMinutes")) {
            Object obj = temp.getProperty("prepareTimeMinutes");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    prepareTimeMinutes = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                prepareTimeMinutes = (Integer) obj;
            }
        }
        if (temp.hasProperty("totalTimeHours")) {
            Object obj = temp.getProperty("totalTimeHours");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    totalTimeHours = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                totalTimeHours = (Integer) obj;
            }
        }
        if (temp.hasProperty("totalTimeMinutes")) {
            Object obj = temp.getProperty("totalTimeMinutes");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    totalTimeMinutes = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                totalTimeMinutes = (Integer) obj;
            }
        }
        if (temp.hasProperty("totalTime")) {
            Object obj = temp.getProperty("totalTime");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    totalTime = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                totalTime = (Integer) obj;
            }
        }
        if (temp.hasProperty("prepareTime")) {
            Object obj = temp.getProperty("prepareTime");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    prepareTime = Integer.parseInt(j.toString());
                }
            } else if (obj != null && obj instanceof Integer) {
                prepareTime = (Integer) obj;
            }
        }

        // title and shortDescription follow the string rule used for recipeKey.
        if (temp.hasProperty("title")) {
            Object obj = temp.getProperty("title");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    title = j.toString();
                }
            } else if (obj != null && obj instanceof String) {
                title = (String) obj;
            }
        }
        if (temp.hasProperty("shortDescription")) {
            Object obj = temp.getProperty("shortDescription");
            if (obj != null && obj.getClass().equals(SoapPrimitive.class)) {
                SoapPrimitive j = (SoapPrimitive) obj;
                if (j.toString() != null) {
                    shortDescription = j.toString();
                }
            } else if (obj != null && obj instanceof String) {
                shortDescription = (String) obj;
            }
        }

        // Partner and licence conversion is passed to the envelope along with the raw property and
        // the target class. The result is cast, so the envelope must return that class or null, or
        // the cast throws ClassCastException.
        if (temp.hasProperty("partner")) {
            partner = (RecipePartner) envelope.get(temp.getProperty("partner"), RecipePartner.class);
        }
        if (temp.hasProperty("licence")) {
            licence = (RecipeLicence) envelope.get(temp.getProperty("licence"), RecipeLicence.class);
        }
        // Collection properties are passed unparsed, together with the envelope, to their wrapper
        // constructors, which decode the elements.
        if (temp.hasProperty("images")) {
            Object tmpImages = temp.getProperty("images");
            images = new RecipeImages(tmpImages, envelope);
        }
        // Only the presence of the name is checked, so a wrapper is created even when the
        // property's value is null or empty.
        if (temp.hasProperty("nutritiveValues")) {
            Object tmpList = temp.getProperty("nutritiveValues");
            this.nutritiveValues = new RecipeNutritiveValues(tmpList, envelope);
        }
        if (temp.hasProperty("videos")) {
            Object tmpList = temp.getProperty("videos");
            this.videos = new RecipeVideos(tmpList, envelope);
        }
        if (temp.hasProperty("tips")) {
            Object tmpList = temp.getProperty("tips");
            this.tips = new RecipeTips(tmpList, envelope);
        }
        if (temp.hasProperty("quantities")) {
            Object tmpList = temp.getProperty("quantities");
            this.quantities = new RecipeQuantities(tmpList, envelope);
        }
        if (temp.hasProperty("stepGroups")) {
            Object tmpList = temp.getProperty("stepGroups");
            this.stepGroups = new RecipeStepGroups(tmpList, envelope);
        }
        if (temp.hasProperty("tags")) {
            Object tmpList = temp.getProperty("tags");
            this.tags = new RecipeTags(tmpList, envelope);
        }
    }

    /**
     * Accessors hold no logic. Setting an optional field to null makes getProperty return the
     * NullSkip marker for that slot.
     */
    public Integer getRecipeId() {
        return recipeId;
    }

    public void setRecipeId(Integer recipeId) {
        this.recipeId = recipeId;
    }

    public RecipeDifficulty getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(RecipeDifficulty difficulty) {
        this.difficulty = difficulty;
    }

    public Integer getRating() {
        return rating;
    }

    public void setRating(Integer rating) {
        this.rating = rating;
    }

    public Integer getRatingCount() {
        return ratingCount;
    }

    public void setRatingCount(Integer ratingCount) {
        this.ratingCount = ratingCount;
    }

    public String getRecipeKey() {
        return recipeKey;
    }

    public void setRecipeKey(String recipeKey) {
        this.recipeKey = recipeKey;
    }

    public Integer getTotalTimeHours() {
        return totalTimeHours;
    }

    public void setTotalTimeHours(Integer totalTimeHours) {
        this.totalTimeHours = totalTimeHours;
    }

    public Integer getTotalTimeMinutes() {
        return totalTimeMinutes;
    }

    public void setTotalTimeMinutes(Integer totalTimeMinutes) {
        this.totalTimeMinutes = totalTimeMinutes;
    }

    public Integer getTotalTime() {
        return totalTime;
    }

    public void setTotalTime(Integer totalTime) {
        this.totalTime = totalTime;
    }

    public Integer getPrepareTimeHours() {
        return prepareTimeHours;
    }

    public void setPrepareTimeHours(Integer prepareTimeHours) {
        this.prepareTimeHours = prepareTimeHours;
    }

    public Integer getPrepareTimeMinutes() {
        return prepareTimeMinutes;
    }

    public void setPrepareTimeMinutes(Integer prepareTimeMinutes) {
        this.prepareTimeMinutes = prepareTimeMinutes;
    }

    public Integer getPrepareTime() {
        return prepareTime;
    }

    public void setPrepareTime(Integer prepareTime) {
        this.prepareTime = prepareTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
    }

    public RecipePartner getPartner() {
        return partner;
    }

    public void setPartner(RecipePartner partner) {
        this.partner = partner;
    }

    public RecipeLicence getLicence() {
        return licence;
    }

    public void setLicence(RecipeLicence licence) {
        this.licence = licence;
    }

    public RecipeImages getImages() {
        return images;
    }

    public void setImages(RecipeImages images) {
        this.images = images;
    }

    public RecipeNutritiveValues getNutritiveValues() {
        return nutritiveValues;
    }

    public void setNutritiveValues(RecipeNutritiveValues nutritiveValues) {
        this.nutritiveValues = nutritiveValues;
    }

    public RecipeVideos getVideos() {
        return videos;
    }

    public void setVideos(RecipeVideos videos) {
        this.videos = videos;
    }

    public RecipeTips getTips() {
        return tips;
    }

    public void setTips(RecipeTips tips) {
        this.tips = tips;
    }

    public RecipeQuantities getQuantities() {
        return quantities;
    }

    public void setQuantities(RecipeQuantities quantities) {
        this.quantities = quantities;
    }

    public RecipeStepGroups getStepGroups() {
        return stepGroups;
    }

    public void setStepGroups(RecipeStepGroups stepGroups) {
        this.stepGroups = stepGroups;
    }

    public RecipeTags getTags() {
        return tags;
    }

    public void setTags(RecipeTags tags) {
        this.tags = tags;
    }

    /**
     * Returns the value for a serialization slot. Slots 0 to 21 follow the order declared in
     * getPropertyInfo, and any other index returns null.
     */
    @Override
    public Object getProperty(int index) {
        if (index == 0) {
            // recipeId, rating, ratingCount and title are returned as they are, so a null value
            // reaches the serializer as null rather than as NullSkip.
            return this.recipeId;
        }
        if (index == 1) {
            // Difficulty is sent as the enum constant's name, because RecipeDifficulty does not
            // override toString. For example, NORMAL becomes "NORMAL", which is exactly the text
            // fromString accepts when the value is read back.
            return this.difficulty != null ? this.difficulty.toString() : SoapPrimitive.NullSkip;
        }
        if (index == 2) {
            return this.rating;
        }
        if (index == 3) {
            return this.ratingCount;
        }
        if (index == 4) {
            // The other optional slots return the SoapPrimitive.NullSkip marker instead of null.
            return this.recipeKey == null ? SoapPrimitive.NullSkip : this.recipeKey;
        }
        if (index == 5) {
            return this.prepareTimeHours == null ? SoapPrimitive.NullSkip : this.prepareTimeHours;
        }
        if (index == 6) {
            return this.prepareTimeMinutes == null ? SoapPrimitive.NullSkip : this.prepareTimeMinutes;
        }
        if (index == 7) {
            return this.totalTimeHours == null ? SoapPrimitive.NullSkip : this.totalTimeHours;
        }
        if (index == 8) {
            return this.totalTimeMinutes == null ? SoapPrimitive.NullSkip : this.totalTimeMinutes;
        }
        if (index == 9) {
            return this.totalTime == null ? SoapPrimitive.NullSkip : this.totalTime;
        }
        if (index == 10) {
            return this.prepareTime == null ? SoapPrimitive.NullSkip : this.prepareTime;
        }
        if (index == 11) {
            return this.title;
        }
        if (index == 12) {
            return this.shortDescription == null ? SoapPrimitive.NullSkip : this.shortDescription;
        }
        if (index == 13) {
            // Nested beans and wrappers are returned as the instances this recipe holds, not as
            // copies.
            return this.partner == null ? SoapPrimitive.NullSkip : this.partner;
        }
        if (index == 14) {
            return this.licence == null ? SoapPrimitive.NullSkip : this.licence;
        }
        if (index == 15) {
            return this.images == null ? SoapPrimitive.NullSkip : this.images;
        }
        if (index == 16) {
            return this.nutritiveValues == null ? SoapPrimitive.NullSkip : this.nutritiveValues;
        }
        if (index == 17) {
            return this.videos == null ? SoapPrimitive.NullSkip : this.videos;
        }
        if (index == 18) {
            return this.tips == null ? SoapPrimitive.NullSkip : this.tips;
        }
        if (index == 19) {
            return this.quantities == null ? SoapPrimitive.NullSkip : this.quantities;
        }
        if (index == 20) {
            return this.stepGroups == null ? SoapPrimitive.NullSkip : this.stepGroups;
        }
        if (index == 21) {
            return this.tags == null ? SoapPrimitive.NullSkip : this.tags;
        }
        return null;
    }

    @Override
    public int getPropertyCount() {
        // Must match the slots handled by getProperty and getPropertyInfo, 0 to 21. Adding a field
        // means raising this count and adding the same index to both methods.
        return 22;
    }

    @Override
    public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        // Fills info for one slot, with an empty namespace for every field. The properties table
        // is not read, and an index outside 0 to 21 leaves info unchanged.
        if (index == 0) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "recipeId";
            info.namespace = "";
        }
        if (index == 1) {
            // Declared as a string because getProperty sends the difficulty's name rather than the
            // enum itself.
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "difficulty";
            info.namespace = "";
        }
        if (index == 2) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "rating";
            info.namespace = "";
        }
        if (index == 3) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "ratingCount";
            info.namespace = "";
        }
        if (index == 4) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "recipeKey";
            info.namespace = "";
        }
        if (index == 5) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "prepareTimeHours";
            info.namespace = "";
        }
        if (index == 6) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "prepareTimeMinutes";
            info.namespace = "";
        }
        if (index == 7) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "totalTimeHours";
            info.namespace = "";
        }
        if (index == 8) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "totalTimeMinutes";
            info.namespace = "";
        }
        if (index == 9) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "totalTime";
            info.namespace = "";
        }
        if (index == 10) {
            info.type = PropertyInfo.INTEGER_CLASS;
            info.name = "prepareTime";
            info.namespace = "";
        }
        if (index == 11) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "title";
            info.namespace = "";
        }
        if (index == 12) {
            info.type = PropertyInfo.STRING_CLASS;
            info.name = "shortDescription";
            info.namespace = "";
        }
        if (index == 13) {
            // Partner and licence are declared with their own classes, which matches the nested
            // bean objects that getProperty returns for slots 13 and 14.
            info.type = RecipePartner.class;
            info.name = "partner";
            info.namespace = "";
        }
        if (index == 14) {
            info.type = RecipeLicence.class;
            info.name = "licence";
            info.namespace = "";
        }
        if (index == 15) {
            // All seven collection slots, 15 to 21, are declared as VECTOR_CLASS and give no
            // element type here.
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "images";
            info.namespace = "";
        }
        if (index == 16) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "nutritiveValues";
            info.namespace = "";
        }
        if (index == 17) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "videos";
            info.namespace = "";
        }
        if (index == 18) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "tips";
            info.namespace = "";
        }
        if (index == 19) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "quantities";
            info.namespace = "";
        }
        if (index == 20) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "stepGroups";
            info.namespace = "";
        }
        if (index == 21) {
            info.type = PropertyInfo.VECTOR_CLASS;
            info.name = "tags";
            info.namespace = "";
        }

    }

    @Override
    public void setProperty(int index, Object value) {

    }

}
