/*
 * Finds ModelPart objects in entity models, either a head region or every part, for a main model
 * and a list of extra models. getHeadModel chooses a lookup key into PART_CONSUMERS by the first
 * instanceof check that matches. The functions behind those keys read parts through typed
 * accessors or through ReflectionUtils field reads by index. A model with no specific branch falls
 * back to HeadedModel or to a child-name search in getRootedHead, while getAllParts collects every
 * ModelPart-valued field. The public methods wrap these results in ModelWithParts entries or flat
 * arrays and drop null and empty results.
 */
package ralsarix.advancedcompass.utils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.function.Function;

import net.minecraft.client.model.AllayModel;
import net.minecraft.client.model.AxolotlModel;
import net.minecraft.client.model.BatModel;
import net.minecraft.client.model.BeeModel;
import net.minecraft.client.model.BlazeModel;
import net.minecraft.client.model.CamelModel;
import net.minecraft.client.model.ChickenModel;
import net.minecraft.client.model.CreeperModel;
import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.FoxModel;
import net.minecraft.client.model.FrogModel;
import net.minecraft.client.model.GuardianModel;
import net.minecraft.client.model.HeadedModel;
import net.minecraft.client.model.HierarchicalModel;
import net.minecraft.client.model.HoglinModel;
import net.minecraft.client.model.HorseModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.IllagerModel;
import net.minecraft.client.model.IronGolemModel;
import net.minecraft.client.model.LlamaModel;
import net.minecraft.client.model.Model;
import net.minecraft.client.model.OcelotModel;
import net.minecraft.client.model.ParrotModel;
import net.minecraft.client.model.QuadrupedModel;
import net.minecraft.client.model.RabbitModel;
import net.minecraft.client.model.RavagerModel;
import net.minecraft.client.model.ShulkerModel;
import net.minecraft.client.model.SnifferModel;
import net.minecraft.client.model.SnowGolemModel;
import net.minecraft.client.model.SpiderModel;
import net.minecraft.client.model.StriderModel;
import net.minecraft.client.model.TadpoleModel;
import net.minecraft.client.model.VexModel;
import net.minecraft.client.model.VillagerModel;
import net.minecraft.client.model.WardenModel;
import net.minecraft.client.model.WitherBossModel;
import net.minecraft.client.model.WolfModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.EnderDragonRenderer;
import net.minecraft.world.entity.LivingEntity;

public class ModelPartUtils {
    /**
     * Pairs a model with the parts picked from it; parts stays null until a caller assigns it, as
     * the collector methods below do right after construction.
     */
    public static class ModelWithParts {
        public EntityModel model;
        public ModelPart[] parts;

        public ModelWithParts(EntityModel model) {
            this.model = model;
        }

    }
    /**
     * Per-entity extractors keyed by a short string, filled once in the static block and only read
     * afterwards. Each key that getHeadModel looks up must be present here, because get would
     * return null and the following apply call would throw.
     */
    private static final HashMap<String, Function<EntityModel<? extends LivingEntity>, ModelPart[]>> PART_CONSUMERS;
    static {
        PART_CONSUMERS = new HashMap<>();
        PART_CONSUMERS.put("hoglin", model -> getFirstModelPart(model, HoglinModel.class));
        PART_CONSUMERS.put("wolf", model -> getFirstModelPart(model, WolfModel.class));
        PART_CONSUMERS.put("wither", model -> getModelPartsByIndex(model, WitherBossModel.class, 1));
        PART_CONSUMERS.put("villager", ModelPartUtils::getVillagerHeadParts);
        // Indexes 7, 8 and 9 give a three-element array in that order, each entry read through
        // getModelPartsByIndex.
        PART_CONSUMERS.put("rabbit", model -> getModelPartsByIndex(model, RabbitModel.class, 7, 8, 9));
        PART_CONSUMERS.put("illager", ModelPartUtils::getIllagerHeadParts);
        PART_CONSUMERS.put("vex", model -> getModelPartsByIndex(model, VexModel.class, 6));
        PART_CONSUMERS.put("strider", model -> getModelPartsByIndex(model, StriderModel.class, 3));
        PART_CONSUMERS.put("spider", model -> getModelPartsByIndex(model, SpiderModel.class, 1));
        PART_CONSUMERS.put("snow_golem", ModelPartUtils::getSnowGolemHeadPart);
        PART_CONSUMERS.put("fox", ModelPartUtils::getFoxHeadPart);
        PART_CONSUMERS.put("shulker", ModelPartUtils::getShulkerHeadPart);
        PART_CONSUMERS.put("ravager", model -> getModelPartsByIndex(model, RavagerModel.class, 1));
        PART_CONSUMERS.put("parrot", model -> getModelPartsByIndex(model, ParrotModel.class, 5));
        PART_CONSUMERS.put("ocelot", model -> getModelPartsByIndex(model, OcelotModel.class, 6));
        PART_CONSUMERS.put("horse", model -> getModelPartsByIndex(model, HorseModel.class, 1));
        PART_CONSUMERS.put("iron_golem", model -> getModelPartsByIndex(model, IronGolemModel.class, 1));
        PART_CONSUMERS.put("guardian", model -> getModelPartsByIndex(model, GuardianModel.class, 1));
        PART_CONSUMERS.put("ender_dragon", model -> getFirstModelPart(model, EnderDragonRenderer.DragonModel.class));
        PART_CONSUMERS.put("creeper", model -> getModelPartsByIndex(model, CreeperModel.class, 1));
        PART_CONSUMERS.put("llama", model -> getFirstModelPart(model, LlamaModel.class));
        PART_CONSUMERS.put("chicken", model -> getFirstModelPart(model, ChickenModel.class));
        PART_CONSUMERS.put("blaze", model -> getModelPartsByIndex(model, BlazeModel.class, 1));
        PART_CONSUMERS.put("bee", ModelPartUtils::getBeeHeadParts);
        PART_CONSUMERS.put("bat", model -> getModelPartsByIndex(model, BatModel.class, 1));
        PART_CONSUMERS.put("axolotl", model -> getModelPartsByIndex(model, AxolotlModel.class, 6));
        PART_CONSUMERS.put("allay", model -> getModelPartsByIndex(model, AllayModel.class, 1));
        PART_CONSUMERS.put("frog", model -> getModelPartsByIndex(model, FrogModel.class, 2));
        PART_CONSUMERS.put("tadpole", model -> getFirstModelPart(model, TadpoleModel.class));
        PART_CONSUMERS.put("warden", model -> getModelPartsByIndex(model, WardenModel.class, 3));
        PART_CONSUMERS.put("sniffer", model -> getModelPartsByIndex(model, SnifferModel.class, 0));
        PART_CONSUMERS.put("camel", model -> getModelPartsByIndex(model, CamelModel.class, 1));
        PART_CONSUMERS.put("humanoid", ModelPartUtils::getHumanoidHeadParts);
        PART_CONSUMERS.put("quadruped", model -> getFirstModelPart(model, QuadrupedModel.class));
        PART_CONSUMERS.put("hierarchical", ModelPartUtils::getHierarchicalModelParts);
    }
    /**
     * The main model wins outright: when its head lookup gives at least one part, the extra models
     * are never examined. Only when it gives null or an empty array does each extra model get its
     * own lookup, and each non-empty result becomes a separate entry. With no usable parts
     * anywhere the list is empty, never null.
     */
    public static List<ModelWithParts> getModeledPartsFromHead(ModelWithParts mainModel,
                                                               List<ModelWithParts> models) {

        List<ModelWithParts> result = new ArrayList<>();
        ModelPart[] mainParts = getHeadModel(mainModel.model);
        if (mainParts != null && mainParts.length > 0) {
            // A fresh wrapper is built instead of filling mainModel.parts, so the caller's wrapper
            // objects are left unchanged.
            ModelWithParts mwp = new ModelWithParts(mainModel.model);
            mwp.parts = mainParts;
            result.add(mwp);
        }
        if (result.size() > 0) return result;
        for (ModelWithParts addModel : models) {
            ModelPart[] subResult = getHeadModel(addModel.model);
            if (subResult != null && subResult.length > 0) {
                ModelWithParts mwp = new ModelWithParts(addModel.model);
                mwp.parts = subResult;
                result.add(mwp);
            }
        }

        return result;
    }

    /**
     * Unlike the head variant, the main model and every extra model all contribute. For example, a
     * main model yielding 3 parts and two extras yielding 2 parts and null give a list of two
     * entries, sized 3 and 2.
     */
    public static List<ModelWithParts> getModeledFullParts(ModelWithParts mainModel, List<ModelWithParts> models) {
        List<ModelWithParts> result = new ArrayList<>();
        ModelPart[] mainParts = getAllParts(mainModel.model);
        if (mainParts != null && mainParts.length > 0) {
            ModelWithParts mwp = new ModelWithParts(mainModel.model);
            mwp.parts = mainParts;
            result.add(mwp);
        }
        for (ModelWithParts addModel : models) {
            ModelPart[] subResult = getAllParts(addModel.model);
            if (subResult != null && subResult.length > 0) {
                ModelWithParts mwp = new ModelWithParts(addModel.model);
                mwp.parts = subResult;
                result.add(mwp);
            }
        }

        return result;
    }

    /**
     * Flat-array form of the head lookup with the same rule: the main model's parts alone if there
     * are any, otherwise the parts of all extra models joined in list order.
     */
    @Deprecated
    public static ModelPart[] getPartsFromHead(EntityModel model, List<EntityModel> additionalModels) {
        List<ModelPart> result = new ArrayList<>();
        ModelPart[] mainParts = getHeadModel(model);
        if (mainParts != null && mainParts.length > 0) {
            result.addAll(List.of(mainParts));
        }
        if (result.size() > 0) return result.toArray(new ModelPart[0]);
        for (EntityModel addModel : additionalModels) {
            ModelPart[] subResult = getHeadModel(addModel);
            if (subResult != null && subResult.length > 0) {
                result.addAll(List.of(subResult));
            }
        }

        return result.toArray(new ModelPart[0]);
    }

    /**
     * Flat-array form of the full lookup: every part of the main model, then every part of each
     * extra model in list order; an empty array when none are found.
     */
    @Deprecated
    public static ModelPart[] getFullParts(EntityModel model, List<EntityModel> additionalModels) {
        List<ModelPart> result = new ArrayList<>();
        ModelPart[] mainParts = getAllParts(model);
        if (mainParts != null && mainParts.length > 0) {
            result.addAll(List.of(mainParts));
        }
        for (EntityModel addModel : additionalModels) {
            ModelPart[] subResult = getAllParts(addModel);
            if (subResult != null && subResult.length > 0) {
                result.addAll(List.of(subResult));
            }
        }

        return result.toArray(new ModelPart[0]);
    }

    /**
     * The first instanceof that matches decides, so a model that is an instance of several listed
     * types takes the earliest branch. The broad HumanoidModel, QuadrupedModel, HierarchicalModel
     * and HeadedModel checks come after the specific ones, and getRootedHead handles any other
     * model and may return null.
     */
    private static ModelPart[] getHeadModel(EntityModel<? extends LivingEntity> model) {
        if (model instanceof HoglinModel) {
            return PART_CONSUMERS.get("hoglin").apply(model);
        } else if (model instanceof WolfModel) {
            return PART_CONSUMERS.get("wolf").apply(model);
        } else if (model instanceof WitherBossModel) {
            return PART_CONSUMERS.get("wither").apply(model);
        } else if (model instanceof VillagerModel) {
            return PART_CONSUMERS.get("villager").apply(model);
        } else if (model instanceof RabbitModel) {
            return PART_CONSUMERS.get("rabbit").apply(model);
        } else if (model instanceof IllagerModel) {
            return PART_CONSUMERS.get("illager").apply(model);
        } else if (model instanceof VexModel) {
            return PART_CONSUMERS.get("vex").apply(model);
        } else if (model instanceof StriderModel) {
            return PART_CONSUMERS.get("strider").apply(model);
        } else if (model instanceof SpiderModel) {
            return PART_CONSUMERS.get("spider").apply(model);
        } else if (model instanceof SnowGolemModel) {
            return PART_CONSUMERS.get("snow_golem").apply(model);
        } else if (model instanceof FoxModel) {
            return PART_CONSUMERS.get("fox").apply(model);
        } else if (model instanceof ShulkerModel) {
            return PART_CONSUMERS.get("shulker").apply(model);
        } else if (model instanceof RavagerModel) {
            return PART_CONSUMERS.get("ravager").apply(model);
        } else if (model instanceof ParrotModel) {
            return PART_CONSUMERS.get("parrot").apply(model);
        } else if (model instanceof OcelotModel) {
            return PART_CONSUMERS.get("ocelot").apply(model);
        } else if (model instanceof HorseModel) {
            return PART_CONSUMERS.get("horse").apply(model);
        } else if (model instanceof IronGolemModel) {
            return PART_CONSUMERS.get("iron_golem").apply(model);
        } else if (model instanceof GuardianModel) {
            return PART_CONSUMERS.get("guardian").apply(model);
        } else if (model instanceof EnderDragonRenderer.DragonModel) {
            return PART_CONSUMERS.get("ender_dragon").apply(model);
        } else if (model instanceof CreeperModel) {
            return PART_CONSUMERS.get("creeper").apply(model);
        } else if (model instanceof LlamaModel) {
            return PART_CONSUMERS.get("llama").apply(model);
        } else if (model instanceof ChickenModel) {
            return PART_CONSUMERS.get("chicken").apply(model);
        } else if (model instanceof BlazeModel) {
            return PART_CONSUMERS.get("blaze").apply(model);
        } else if (model instanceof BeeModel) {
            return PART_CONSUMERS.get("bee").apply(model);
        } else if (model instanceof BatModel) {
            return PART_CONSUMERS.get("bat").apply(model);
        } else if (model instanceof AxolotlModel) {
            return PART_CONSUMERS.get("axolotl").apply(model);
        } else if (model instanceof AllayModel) {
            return PART_CONSUMERS.get("allay").apply(model);
        } else if (model instanceof FrogModel) {
            return PART_CONSUMERS.get("frog").apply(model);
        } else if (model instanceof TadpoleModel) {
            return PART_CONSUMERS.get("tadpole").apply(model);
        } else if (model instanceof WardenModel) {
            return PART_CONSUMERS.get("warden").apply(model);
        } else if (model instanceof SnifferModel) {
            return PART_CONSUMERS.get("sniffer").apply(model);
        } else if (model instanceof CamelModel) {
            return PART_CONSUMERS.get("camel").apply(model);
        } else if (model instanceof HumanoidModel) {
            return PART_CONSUMERS.get("humanoid").apply(model);
        } else if (model instanceof QuadrupedModel) {
            return PART_CONSUMERS.get("quadruped").apply(model);
        } else if (model instanceof HierarchicalModel) {
            return PART_CONSUMERS.get("hierarchical").apply(model);
        } else if (model instanceof HeadedModel headedModel) {
            return new ModelPart[]{headedModel.m_5585_()};
        } else {
            return getRootedHead(model);
        }
    }

    /**
     * Looks for a child named "head" directly under the part from m_142109_, then under a "body"
     * child, checking with m_233562_ before each m_171324_ call. If neither path exists the root
     * part itself is returned, so the array always has exactly one element.
     */
    private static ModelPart[] getHierarchicalModelParts(EntityModel<? extends LivingEntity> model) {
        ModelPart root = ((HierarchicalModel) model).m_142109_();
        ModelPart head = null;
        if (root.m_233562_("head"))
            head = root.m_171324_("head");
        else {
            if (root.m_233562_("body"))
                if (root.m_171324_("body").m_233562_("head"))
                    head = root.m_171324_("body").m_171324_("head");
        }

        return new ModelPart[]{head == null ? root : head};
    }

    private static ModelPart[] getHumanoidHeadParts(EntityModel<? extends LivingEntity> model) {
        // Two entries in a fixed order: the m_5585_ result first, then the f_102809_ field.
        return new ModelPart[]{((HumanoidModel) model).m_5585_(), ((HumanoidModel) model).f_102809_};
    }

    private static ModelPart[] getVillagerHeadParts(EntityModel<? extends LivingEntity> model) {
        // The second entry comes from ReflectionUtils with index 2 against VillagerModel and is
        // cast to ModelPart.
        return new ModelPart[]{((VillagerModel) model).m_5585_(),
                (ModelPart) ReflectionUtils.getFieldValueFromExactClass(model, VillagerModel.class, ModelPart.class,
                        2)};
    }

    private static ModelPart[] getIllagerHeadParts(EntityModel<? extends LivingEntity> model) {
        return new ModelPart[]{((IllagerModel) model).m_5585_(), ((IllagerModel) model).m_102934_()};
    }

    private static ModelPart[] getFoxHeadPart(EntityModel<? extends LivingEntity> model) {
        return new ModelPart[]{((FoxModel) model).f_102638_};
    }

    private static ModelPart[] getSnowGolemHeadPart(EntityModel<? extends LivingEntity> model) {
        return new ModelPart[]{((SnowGolemModel) model).m_103851_()};
    }

    private static ModelPart[] getShulkerHeadPart(EntityModel<? extends LivingEntity> model) {
        return new ModelPart[]{((ShulkerModel) model).m_103743_()};
    }

    private static ModelPart[] getBeeHeadParts(EntityModel<? extends LivingEntity> model) {
        // Reads index 0 of BeeModel through getFirstModelPart, then returns only its "body" child
        // from m_171324_, not that part itself.
        return new ModelPart[]{getFirstModelPart(model, BeeModel.class)[0].m_171324_("body")};
    }

    private static ModelPart[] getFirstModelPart(EntityModel<? extends LivingEntity> model, Class modelClass) {
        return getModelPartsByIndex(model, modelClass, 0);
    }

    /**
     * Output length and order follow indexes: for indexes 1 and 3, result[0] holds the value for
     * index 1 and result[1] the value for index 3. Each read goes to
     * ReflectionUtils.getFieldValueFromExactClass with modelClass, and the cast to ModelPart
     * throws if another type comes back.
     */
    private static ModelPart[] getModelPartsByIndex(EntityModel<? extends LivingEntity> model, Class modelClass, int... indexes) {
        ModelPart[] result = new ModelPart[indexes.length];
        for (int i = 0; i < indexes.length; i++) {
            result[i] = (ModelPart) ReflectionUtils.getFieldValueFromExactClass(model, modelClass, ModelPart.class,
                    indexes[i]);
        }
        return result;
    }

    /**
     * Fallback head search by child names. It collects every field value that is a ModelPart from
     * the fields ReflectionUtils.getAllPrivateFields reports for the model with Model.class, then
     * tries each collected part in field order.
     */
    private static ModelPart[] getRootedHead(EntityModel model) {
        try {
            ArrayList<ModelPart> modelParts = new ArrayList<>();
            Field[] fields = ReflectionUtils.getAllPrivateFields(model, Model.class).toArray(new Field[0]);
            for (Field field : fields) {
                // setAccessible is needed before get on private fields; otherwise get throws, and
                // the catch turns that into a null result.
                field.setAccessible(true);
                if (field.get(model) instanceof ModelPart part) {
                    modelParts.add(part);
                }
            }
            // With no ModelPart fields there is neither a head nor a fallback list, so null is
            // returned instead of an empty array.
            if (modelParts.size() == 0) return null;
            // For each part the paths tried are head, body/head, body/neck/head, then neck/head.
            // The first hit ends the search with a one-element array, so a later field never
            // overrides an earlier match.
            for (ModelPart part : modelParts) {
                if (part.m_233562_("head")) return new ModelPart[]{part.m_171324_("head")};
                if (part.m_233562_("body")) {
                    if (part.m_171324_("body").m_233562_("head")) {
                        return new ModelPart[]{part.m_171324_("body").m_171324_("head")};
                    } else if (part.m_171324_("body").m_233562_("neck")) {
                        if (part.m_171324_("body").m_171324_("neck").m_233562_("head")) {
                            return new ModelPart[]{part.m_171324_("body").m_171324_("neck").m_171324_("head")};
                        }
                    }
                }
                if (part.m_233562_("neck")) {
                    if (part.m_171324_("neck").m_233562_("head")) {
                        return new ModelPart[]{part.m_171324_("neck").m_171324_("head")};
                    }
                }
            }
            // No part had a named head path, so every collected part is returned as the head
            // region.
            return modelParts.toArray(new ModelPart[0]);
        } catch (Exception e) {
            // Any reflection or lookup failure becomes null, which the callers treat the same as
            // finding nothing.
            return null;
        }
    }

    /**
     * Same field collection as getRootedHead but without the name search; it returns null when
     * there are no parts or on any exception.
     */
    private static ModelPart[] getAllParts(EntityModel model) {
        try {
            ArrayList<ModelPart> modelParts = new ArrayList<>();
            Field[] fields = ReflectionUtils.getAllPrivateFields(model, Model.class).toArray(new Field[0]);
            for (Field field : fields) {
                field.setAccessible(true);
                if (field.get(model) instanceof ModelPart part) {
                    modelParts.add(part);
                }
            }
            if (modelParts.size() == 0) return null;

            return modelParts.toArray(new ModelPart[0]);
        } catch (Exception e) {
            return null;
        }
    }
}
